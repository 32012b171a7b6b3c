package com.albedor.threeds.sdk.api.exceptions;

/**
 * The SDK met an internal error or was used outside its life cycle (not initialized, transaction closed).
 */
public class SDKRuntimeException extends RuntimeException {

    public SDKRuntimeException(String message) {
        super(message);
    }

    public SDKRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
