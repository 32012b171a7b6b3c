package com.albedor.threeds.sdk.api.exceptions;

/**
 * An input parameter handed to the SDK is null, empty or out of range.
 */
public class InvalidInputException extends RuntimeException {

    public InvalidInputException(String message) {
        super(message);
    }

    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
