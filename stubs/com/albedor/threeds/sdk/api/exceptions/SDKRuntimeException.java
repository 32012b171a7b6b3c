// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type SDKRuntimeException.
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
