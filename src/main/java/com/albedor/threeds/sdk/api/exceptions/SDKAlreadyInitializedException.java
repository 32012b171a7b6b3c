package com.albedor.threeds.sdk.api.exceptions;

/**
 * initialize was called on a service that is already initialized.
 */
public class SDKAlreadyInitializedException extends RuntimeException {

    public SDKAlreadyInitializedException(String message) {
        super(message);
    }

    public SDKAlreadyInitializedException(String message, Throwable cause) {
        super(message, cause);
    }
}
