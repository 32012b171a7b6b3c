package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.ChallengeResult;
import com.welrorel.protection.model.ChallengeRequest;
import org.json.JSONObject;
import util.failure.ManifestRequestBuilder;

public final class ChallengeConfig {
    // State counters used only for opaque branch checks.
    private static int stateA = 0;
    private static int stateB = 1;
    private String key;
    private int version;
    private Optional<ChallengeResult> result;

    public ChallengeConfig() {
    }

    /**
     * Builds the manifest request body under "application_manifest". The holder's token is added
     * only when present. If the running sum stateB + 103 is odd, it throws NullPointerException
     * instead of returning.
     */
    public static JSONObject fetchManifest(ChallengeRequest request, TokenHolder holder) {
        stateB = (stateA + 59) % 128;
        ManifestRequestBuilder builder = ManifestRequestBuilder.create().put("application_manifest", request.getManifest());
        holder.getResult().ifPresent(OldTokenConsumer.create(builder));
        JSONObject manifest = builder.build();
        int i = stateB;
        int i2 = (i & 103) + (i | 103);
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return manifest;
    }

    public final String getKey() {
        // This computes stateB + 41. An odd result divides by zero and throws ArithmeticException
        // before the key is returned. From stateB = 1 the result is 42, so the key is returned.
        int i = ((stateB | 41) << 1) - (stateB ^ 41);
        stateA = i % 128;
        if (i % 2 != 0) {
            int i2 = 18 / 0;
        }
        int i3 = stateA;
        stateB = ((i3 & 117) + (i3 | 117)) % 128;
        return this.key;
    }

    public final int getVersion() {
        // This computes stateB + 57. An odd result throws ArithmeticException.
        int i = (stateB & 57) + (stateB | 57);
        stateA = i % 128;
        if (i % 2 != 0) {
            int i2 = 98 / 0;
        }
        return this.version;
    }

    public final Optional<ChallengeResult> getResult() {
        int i = stateB;
        stateA = (((i | 45) << 1) - (i ^ 45)) % 128;
        Optional<ChallengeResult> optional = this.result;
        // This computes stateB + 97. An odd result throws NullPointerException.
        int i2 = (i & 97) + (i | 97);
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return optional;
    }

    @Override
    public final boolean equals(Object o) {
        int i = stateB;
        stateA = ((i + 71 - 1) + ~0) % 128;
        // Equality needs the same class and equal version, key and result. key and result are
        // dereferenced unguarded, so a null key or result on this side throws
        // NullPointerException.
        if (this == o) {
            int i2 = ((i + 107 - 1) + ~0) % 128;
            stateA = i2;
            stateB = ((i2 ^ 57) + ((i2 & 57) << 1)) % 128;
            return true;
        }
        if (o != null) {
            int i2 = (i ^ 9) + ((i & 9) << 1);
            stateA = i2 % 128;
            // An odd running sum throws NullPointerException even when o is a valid
            // ChallengeConfig.
            if (i2 % 2 != 0) {
                o.getClass();
                throw null;
            }
            if (ChallengeConfig.class == o.getClass()) {
                ChallengeConfig challengeConfig = (ChallengeConfig) o;
                if (this.version != challengeConfig.version) {
                    int i3 = stateA;
                    stateB = ((i3 ^ 30) + ((i3 & 30) << 1) + 0 - 1) % 128;
                    return false;
                }
                if (this.key.equals(challengeConfig.key)) {
                    boolean equals = this.result.equals(challengeConfig.result);
                    int i3 = stateA;
                    int i4 = (i3 & 13) + (i3 | 13);
                    stateB = i4 % 128;
                    if (i4 % 2 == 0) {
                        throw null;
                    }
                    return equals;
                }
                int i3 = stateA;
                stateB = (((i3 | 83) << 1) - (i3 ^ 83)) % 128;
                return false;
            }
        }
        int i2 = stateA;
        int i3 = (i2 & 55) + (i2 | 55);
        stateB = i3 % 128;
        // For null or foreign-class o, an even running sum divides by zero instead of returning
        // false.
        if (i3 % 2 != 0) {
            return false;
        }
        int i4 = 95 / 0;
        return false;
    }

    @Override
    public final int hashCode() {
        int i = (stateB + 49 - 1 - 1);
        stateA = i % 128;
        if (i % 2 != 0) {
            // This branch uses a different formula and divides by version, so a zero version
            // throws ArithmeticException here.
            int i2 = this.key.hashCode() * 54 % this.version;
            return this.result.hashCode() * ((i2 ^ 0xffffffdf) + ((i2 & ~0x20) << 1));
        }
        // The usual 31-multiplier combination of key, version and result, matching the fields
        // equals compares.
        return ((this.key.hashCode() * 31) + this.version) * 31 + this.result.hashCode();
    }

    public ChallengeConfig(String key2, int version2, Optional<ChallengeResult> result2) {
        this.key = key2;
        this.version = version2;
        this.result = result2;
    }
}
