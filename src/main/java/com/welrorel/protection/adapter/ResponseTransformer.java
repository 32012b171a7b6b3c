/*
 * Binds a UnaryFunction and an Optional at create time; apply casts its argument to ConfigHolder
 * and returns the ChallengeContext that ChallengeFlow.toChallengeContext builds from all three.
 * offset is never assigned here and stays 1, so create sets getContentLength to 86 and apply sets
 * it to 6 and then 90.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.config.ConfigHolder;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ChallengeContext;

final class ResponseTransformer implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private final UnaryFunction first;
    private final Optional second;

    private ResponseTransformer(UnaryFunction first, Optional second) {
        this.first = first;
        this.second = second;
    }

    public static UnaryFunction create(UnaryFunction first, Optional second) {
        ResponseTransformer responseTransformer = new ResponseTransformer(first, second);
        int i = offset;
        int i2 = i & 85;
        // i2 plus (i ^ 85) | i2 equals (i & 85) + (i | 85), which is i + 85; from offset 1 that is
        // 86.
        int i3 = i2 + ((i ^ 85) | i2);
        getContentLength = i3 % 128;
        int i4 = i3 % 2;
        return responseTransformer;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        int i = offset;
        int i2 = i & 5;
        int i3 = i2 + ((i ^ 5) | i2);
        getContentLength = i3 % 128;
        ChallengeContext buildChallenge;
        // With offset 1 the sum is 1 + 5 = 6, even, so the else branch supplies the result.
        if ((i3 % 2 != 0 ? 40 : 80) != 80) {
            buildChallenge = ChallengeFlow.toChallengeContext(this.first, this.second, (ConfigHolder) obj);
            int i4 = 5 / 0;
        } else {
            buildChallenge = ChallengeFlow.toChallengeContext(this.first, this.second, (ConfigHolder) obj);
        }
        int i5 = offset + 90 - 1;
        getContentLength = i5 % 128;
        int i6 = i5 % 2;
        return buildChallenge;
    }
}
