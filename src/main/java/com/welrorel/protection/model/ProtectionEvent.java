package com.welrorel.protection.model;

/**
 * A value with the time it was made and how long it stays usable (both in clock milliseconds).
 */
public final class ProtectionEvent<T> {
    private final T value;
    private final long timestamp;
    private final long duration;

    public ProtectionEvent(T value, long timestamp, long duration) {
        this.value = value;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    public final T getValue() {
        return value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final long getDuration() {
        return duration;
    }

    /**
     * True from the timestamp until the duration has passed.
     */
    public final boolean isValidAt(long now) {
        return now >= timestamp && now - timestamp < duration;
    }

    /**
     * True while the event may still be handed out instead of fetching a new one.
     */
    public final boolean isDue(Long now) {
        return isValidAt(now.longValue());
    }
}
