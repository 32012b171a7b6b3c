/*
 * Shared stateless function that renders a ChallengeConfig through TokenFormatter.format and
 * returns the result; getInstance hands out the one instance.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.challenge.ChallengeConfig;
import com.welrorel.protection.challenge.TokenFormatter;
import com.welrorel.protection.functional.UnaryFunction;

final class ResponseMapper implements UnaryFunction {
    private static final ResponseMapper instance = new ResponseMapper();
    private static int getCode = 1;
    private static int getSignature = 0;

    static {
        int i = getCode;
        int i2 = i & 23;
        int i3 = (i ^ 23 | i2) << 1;
        int i4 = -((i | 23) & ~i2);
        // i3 is 2(i | 23) and i4 is -(i XOR 23), so i5 is i + 23. getSignature therefore starts at
        // 24.
        int i5 = (i3 & i4) + (i4 | i3);
        getSignature = i5 % 128;
        int i6 = i5 % 2;
    }

    private ResponseMapper() {
    }

    public static UnaryFunction getInstance() {
        int i = getSignature;
        int i2 = (i ^ 13) + ((i & 13) << 1);
        getCode = i2 % 128;
        int i3 = i2 % 2;
        ResponseMapper responseMapper = instance;
        // Equals i + 33, so with getSignature 24 getCode becomes 57, which is odd, and the
        // instance is returned.
        int i4 = ((i | 33) << 1) - (~i & 33 | i & ~33);
        getCode = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return responseMapper;
    }

    @Override
    public final Object apply(Object config) {
        int i = getSignature;
        int i2 = i & ~15 | ~i & 15;
        int i3 = -(-((i & 15) << 1));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        getCode = i4 % 128;
        // getSignature is set only by the static block, so i4 is always 24 + 15 = 39, which is
        // odd. i5 is therefore 12, which leads to the final return.
        int i5 = i4 % 2 == 0 ? 41 : 12;
        ChallengeConfig challengeConfig = (ChallengeConfig) config;
        if (i5 == 41) {
            TokenFormatter.format(challengeConfig);
            throw null;
        }
        return TokenFormatter.format(challengeConfig);
    }
}
