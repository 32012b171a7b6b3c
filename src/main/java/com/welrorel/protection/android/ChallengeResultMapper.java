/*
 * Shared stateless function that unwraps a TokenHolder by passing it to
 * ScanEventDispatcher.extractToken and returning that result. getInstance hands out the single
 * instance.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.challenge.TokenHolder;
import com.welrorel.protection.functional.UnaryFunction;

final class ChallengeResultMapper implements UnaryFunction {
    private static final ChallengeResultMapper instance = new ChallengeResultMapper();
    private static int getCode = 1;
    private static int getSignature = 0;

    static {
        int i = getSignature;
        int i2 = (i & 61) + (i | 61);
        getCode = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private ChallengeResultMapper() {
    }

    public static UnaryFunction getInstance() {
        int i = getSignature;
        int i2 = i & 67;
        int i3 = ~i2 & (i | 67);
        int i4 = i2 << 1;
        // i3 is i XOR 67 and i4 is twice i AND 67, so i5 is i + 67, which gives 67 from
        // getSignature 0.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        getCode = i5 % 128;
        int i6 = i5 % 2;
        ChallengeResultMapper challengeResultMapper = instance;
        int i7 = (i ^ 99 | i & 99) << 1;
        int i8 = -(~i & 99 | i & ~99);
        int i9 = (i7 & i8) + (i8 | i7);
        getCode = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 29 / 0;
        }
        return challengeResultMapper;
    }

    @Override
    public final Object apply(Object tokenHolder) {
        // getSignature is never written in this class, so i is always 53, which is odd. i2 is
        // therefore always 76, which leads to the direct return below.
        int i = getSignature + 54 - 1;
        getCode = i % 128;
        int i2 = i % 2 == 0 ? 35 : 76;
        TokenHolder tokenHolder2 = (TokenHolder) tokenHolder;
        if (i2 != 76) {
            ScanEventDispatcher.extractToken(tokenHolder2);
            throw null;
        }
        return ScanEventDispatcher.extractToken(tokenHolder2);
    }
}
