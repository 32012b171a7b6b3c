// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type AuthenticationRequestParameters.
package com.albedor.threeds.sdk.api.transaction;

/**
 * What the 3DS server needs from the SDK to start an authentication.
 */
public final class AuthenticationRequestParameters {
    private final String sdkTransactionID;
    private final String deviceData;
    private final String sdkEphemeralPublicKey;
    private final String sdkAppID;
    private final String sdkReferenceNumber;
    private final String messageVersion;

    public AuthenticationRequestParameters(String sdkTransactionID, String deviceData,
            String sdkEphemeralPublicKey, String sdkAppID, String sdkReferenceNumber,
            String messageVersion) {
        this.sdkTransactionID = sdkTransactionID;
        this.deviceData = deviceData;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.sdkAppID = sdkAppID;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.messageVersion = messageVersion;
    }

    public String getSDKTransactionID() {
        return sdkTransactionID;
    }

    /** Device information, base64url-encoded JSON. */
    public String getDeviceData() {
        return deviceData;
    }

    /** The transaction's ephemeral EC public key as a JWK JSON string. */
    public String getSDKEphemeralPublicKey() {
        return sdkEphemeralPublicKey;
    }

    public String getSDKAppID() {
        return sdkAppID;
    }

    public String getSDKReferenceNumber() {
        return sdkReferenceNumber;
    }

    public String getMessageVersion() {
        return messageVersion;
    }
}
