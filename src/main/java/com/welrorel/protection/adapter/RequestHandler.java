/*
 * Binds one ChallengeFlow at create and sends each FileDigests argument with it to
 * ChallengeFlow.parseSubmitResponse, returning that Result.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.digest.FileDigests;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.UnaryFunction;

final class RequestHandler implements UnaryFunction {

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence;
    private static int cursor = 1;

    private final ChallengeFlow owner;

    private RequestHandler(final ChallengeFlow owner) {
        this.owner = owner;
    }

    public static UnaryFunction create(final ChallengeFlow owner) {
        RequestHandler f = new RequestHandler(owner);
        int s = sequence;
        // r is s + 3; from sequence 0 it is 3, which is odd, so create returns with cursor 3.
        int r = mix(s, 3);
        cursor = r % 128;
        boolean even = r % 2 == 0;
        if (even) {
            throw null;
        }
        return f;
    }

    @Override
    public Object apply(final Object arg) {
        int c = cursor;
        int or = c | 99;
        int a = or << 1;
        int b = -(~(c & 99) & or);
        // n is c + 99; from cursor 3 it is 102, which is even, so the response is parsed once
        // below and returned.
        int n = (a & b) + (b | a);
        sequence = n % 128;
        boolean odd = n % 2 != 0;
        if (odd) {
            // The response is parsed here and then dropped by the NullPointerException, so either
            // path parses exactly once.
            ChallengeFlow.parseSubmitResponse(owner, (FileDigests) arg);
            throw null;
        }
        Result result = ChallengeFlow.parseSubmitResponse(owner, (FileDigests) arg);
        int s = sequence;
        int sum = (s + 24 - 1);
        cursor = sum % 128;
        boolean z = sum % 2 == 0;
        return result;
    }

    private static int mix(int a, int b) {
        // Returns a + b: xor adds without carries and the shifted and supplies them, and overflow
        // wraps as in int addition.
        return (a ^ b) + ((a & b) << 1);
    }
}
