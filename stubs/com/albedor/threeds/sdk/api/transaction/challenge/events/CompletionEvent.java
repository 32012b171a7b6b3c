// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type CompletionEvent.
package com.albedor.threeds.sdk.api.transaction.challenge.events;

/**
 * A challenge that ran to its end, with the transaction status it ended in ("Y" authenticated,
 * "N" not authenticated).
 */
public final class CompletionEvent {
    private final String sdkTransactionID;
    private final String transactionStatus;

    public CompletionEvent(String sdkTransactionID, String transactionStatus) {
        this.sdkTransactionID = sdkTransactionID;
        this.transactionStatus = transactionStatus;
    }

    public String getSDKTransactionID() {
        return sdkTransactionID;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public String toString() {
        return "CompletionEvent{sdkTransactionID=" + sdkTransactionID + ", transactionStatus=" + transactionStatus + "}";
    }
}
