// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type ProtocolErrorEvent.
package com.albedor.threeds.sdk.api.transaction.challenge.events;

/**
 * A challenge stopped because the challenge data broke the protocol.
 */
public final class ProtocolErrorEvent {
    private final String sdkTransactionID;
    private final ErrorMessage errorMessage;

    public ProtocolErrorEvent(String sdkTransactionID, ErrorMessage errorMessage) {
        this.sdkTransactionID = sdkTransactionID;
        this.errorMessage = errorMessage;
    }

    public String getSDKTransactionID() {
        return sdkTransactionID;
    }

    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "ProtocolErrorEvent{sdkTransactionID=" + sdkTransactionID + ", " + errorMessage + "}";
    }
}
