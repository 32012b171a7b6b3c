package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.UnaryFunction;

final class ChallengeStringMapper implements UnaryFunction<String, String> {
    private static final ChallengeStringMapper INSTANCE = new ChallengeStringMapper();
    // State counters used only for opaque branch checks.
    private static int tempState = 0;
    private static int tempState2 = 1;

    static {
        // tempState starts at 0, so tempState2 becomes 71 here.
        tempState2 = (tempState + 71) % 128;
    }

    public static UnaryFunction getInstance() {
        int i = tempState2;
        // This computes tempState2 + 55. From the initial 71 it gives 126.
        tempState = ((i ^ 55) + ((i & 55) << 1)) % 128;
        ChallengeStringMapper challengeStringMapper = INSTANCE;
        int i2 = i & 91;
        // (i & 91) + ((i ^ 91) | (i & 91)) equals i + 91. With 71 that is 162. An odd value throws
        // NullPointerException instead of returning the singleton.
        int i3 = i2 + ((i ^ 91) | i2);
        tempState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return challengeStringMapper;
    }

    private ChallengeStringMapper() {
    }

    @Override
    public final String apply(String challengeSig) {
        // The sum here equals tempState + 115. An even sum throws NullPointerException after
        // prefixBearer has already run once. An odd sum returns that call's value.
        int i = tempState;
        int i2 = (i ^ 115) + ((i & 115) << 1);
        tempState2 = i2 % 128;
        if (i2 % 2 == 0) {
            PayloadEncryptor.prefixBearer(challengeSig);
            throw null;
        }
        return PayloadEncryptor.prefixBearer(challengeSig);
    }
}
