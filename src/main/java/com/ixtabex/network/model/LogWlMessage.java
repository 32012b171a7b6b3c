package com.ixtabex.network.model;

/**
 * An error message of the service client, posted on the event bus for whoever records them.
 */
public class LogWlMessage {

    private final String message;

    public LogWlMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
