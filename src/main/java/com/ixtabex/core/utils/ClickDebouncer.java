package com.ixtabex.core.utils;

/**
 * Prevents rapid double-taps across the app by ignoring events that arrive within a short debounce window.
 */
public final class ClickDebouncer {
    public static final long DEBOUNCE_MS = 1_000L;
    
    public static final ClickDebouncer INSTANCE = new ClickDebouncer();

    private ClickDebouncer() {
    }

    /**
     * Static, so one window is shared by every caller across the app.
     */
    private static long lastAcceptedTime = 0;

    /**
     * Attempts to acquire a click token. Call this before handling a click event.
     * @return {@code true} if the click should be processed; {@code false} if it is suppressed by debounce window.
     */
    public static final boolean tryAcquire() {
        // Strictly greater than: a tap exactly 1000 ms after the last accepted one is still
        // rejected. Only accepted taps move the window; rejected ones do not extend it.
        if (System.currentTimeMillis() - lastAcceptedTime > DEBOUNCE_MS) {
            lastAcceptedTime = System.currentTimeMillis();
            return true;
        }
        
        return false;
    }
}
