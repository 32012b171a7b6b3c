/*
 * Ties a ChallengeFlow owner to a function that casts its argument to FileDigests and returns the
 * Result of ChallengeFlow.parseChallengeResponse for that owner. The counters feed each other:
 * create sets getContentLength from offset + 85 and apply sets offset from getContentLength + 93,
 * each mod 128.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.digest.FileDigests;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.UnaryFunction;

final class ResultMapper implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private final ChallengeFlow owner;

    private ResultMapper(ChallengeFlow challengeFlow) {
        this.owner = challengeFlow;
    }

    public static UnaryFunction create(ChallengeFlow challengeFlow) {
        ResultMapper resultMapper = new ResultMapper(challengeFlow);
        int i = offset;
        int i2 = i & 85;
        int i3 = ((i ^ 85) | i2) << 1;
        int i4 = -((i | 85) & (~i2));
        // From offset 1 this is 170 - 84 = 86, even, so create leaves at the first return.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        getContentLength = i5 % 128;
        if ((i5 % 2 != 0 ? 0 : 1) != 0) {
            return resultMapper;
        }
        int i6 = 83 / 0;
        return resultMapper;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        int state = getContentLength;
        int i = (state & 94) + (state | 94) - 1;
        offset = i % 128;
        Result fetchResult;
        // After create, getContentLength 86 gives 179, so offset becomes 51 and the first branch
        // runs.
        if ((i % 2 == 0 ? 24 : 45) != 24) {
            fetchResult = ChallengeFlow.parseChallengeResponse(this.owner, (FileDigests) obj);
        } else {
            fetchResult = ChallengeFlow.parseChallengeResponse(this.owner, (FileDigests) obj);
            int i1 = 13 / 0;
        }
        return fetchResult;
    }
}
