package com.welrorel.protection.model;

/**
 * Something the client noticed while collecting, reported to the log when logging is enabled.
 */
public final class ScanEvent {
    private final String message;

    public ScanEvent(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
