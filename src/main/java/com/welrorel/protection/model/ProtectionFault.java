package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A failure of the protection exchange: when it happened, and when a retry is allowed.
 */
public abstract class ProtectionFault extends Exception {
    private final long timestamp;
    private final Optional<Long> retryAfter;

    ProtectionFault(Throwable cause, long timestamp, Optional<Long> retryAfter) {
        super(cause);
        this.timestamp = timestamp;
        this.retryAfter = retryAfter;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * Milliseconds to wait before the next attempt; empty when no wait was asked for.
     */
    public final Optional<Long> getRetryAfter() {
        return retryAfter;
    }

    public abstract int getErrorCode();

    public final String getErrorDetail() {
        Throwable cause = getCause();
        return cause != null ? String.valueOf(cause.getMessage()) : String.valueOf(getMessage());
    }
}
