/*
 * Passes an attestation challenge through to a KeyGenParameterSpec.Builder and returns the
 * builder's own result; the guard counters only shift state.
 */
package com.dalsalio.TrustDefender.RL.support;

import android.security.keystore.KeyGenParameterSpec;

import android.annotation.TargetApi;

/**
 * Wraps KeyGenParameterSpec.Builder.setAttestationChallenge.
 */
@TargetApi(24)
public class AttestationSpecs {
    // Guard counters; they never change a result.
    public static int guardKey = 65;
    public static int guardDivisor = 2;
    public static int guardBase = 1;

    private AttestationSpecs() {
        // Instantiate not permitted.
    }

    public static KeyGenParameterSpec.Builder withAttestationChallenge(KeyGenParameterSpec.Builder builder, byte[] challenge) {
        int key = guardKey;
        // The starting values give (1 + 65) * 65 = 4290, which is even, so these fields stay
        // unchanged.
        if ((guardBase + key) * key % guardDivisor != 0) {
            guardKey = 29;
            guardBase = 2;
        }
        return builder.setAttestationChallenge(challenge);

    }
}
