// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type RuntimeErrorEvent.
package com.albedor.threeds.sdk.api.transaction.challenge.events;

/**
 * A challenge stopped by an error on the device (for example, no screen to show it on).
 */
public final class RuntimeErrorEvent {
    private final String errorCode;
    private final String errorMessage;

    public RuntimeErrorEvent(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "RuntimeErrorEvent{" + errorCode + ": " + errorMessage + "}";
    }
}
