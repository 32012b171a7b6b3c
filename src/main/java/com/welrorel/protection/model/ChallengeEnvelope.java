package com.welrorel.protection.model;

/**
 * An encrypted payload, ready to be sent; T names what the payload was made from.
 */
public final class ChallengeEnvelope<T> {
    private final String payload;

    public ChallengeEnvelope(String payload) {
        this.payload = payload;
    }

    public final String getPayload() {
        return payload;
    }
}
