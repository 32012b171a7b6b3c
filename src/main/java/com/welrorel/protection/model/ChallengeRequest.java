package com.welrorel.protection.model;

/**
 * What the client states about the app when it asks for a challenge: the flags of its checks.
 */
public final class ChallengeRequest {
    private final Integer manifest;

    public ChallengeRequest(Integer manifest) {
        this.manifest = manifest;
    }

    public final Integer getManifest() {
        return manifest;
    }
}
