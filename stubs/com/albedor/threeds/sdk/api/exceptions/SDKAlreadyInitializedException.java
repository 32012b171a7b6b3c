// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type SDKAlreadyInitializedException.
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
