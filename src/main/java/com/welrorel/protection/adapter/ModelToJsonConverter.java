/*
 * Keeps one shared function that encodes a ChallengeContext to a JSONObject with
 * ChallengeJsonCodec.encode. Class loading, getInstance and apply each rewrite the static
 * counters, and the parity of each mixed value decides whether the step returns or ends in an
 * exception.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.challenge.ChallengeJsonCodec;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ChallengeContext;

import org.json.JSONObject;

/**
 * A single stateless function that encodes a ChallengeRequest into an JSONObject JSON value through
 * ChallengeJsonCodec.
 */
final class ModelToJsonConverter implements UnaryFunction {

    private static final ModelToJsonConverter instance = new ModelToJsonConverter();

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence;
    private static int cursor = 1;

    static {
        int s = sequence;
        int n = (s ^ 32) + ((s & 32) << 1);
        // m is n - 1, since ~n equals -n - 1; from sequence 0 it is 31, which is odd, so loading
        // completes with cursor 31.
        int m = ~n + ((n & ~0) << 1);
        cursor = m % 128;
        if (m % 2 == 0) {
            throw null;
        }
    }

    public static UnaryFunction getInstance() {
        int s = sequence;
        int a = s & 13;
        int b = ((s ^ 13) | a) << 1;
        int c = -(((s | 13) & ~a));
        // n is s + 13 and is read from sequence, not cursor, so from 0 it is 13, odd, and the
        // instance is returned.
        int n = (b & c) + (c | b);
        cursor = n % 128;
        boolean z = n % 2 == 0;
        if (z) {
            throw null;
        }
        return instance;
    }

    @Override
    public Object apply(final Object arg) {
        int c1 = cursor;
        int a = c1 & 61;
        // n is c1 + 61; from cursor 13 it is 74, which is even, so json is returned. When n is
        // odd, encode still runs before the ArithmeticException.
        int n = (((c1 ^ 61) | a) << 1) - ~-((c1 | 61) & ~a) - 1;
        sequence = n % 128;
        boolean branch = n % 2 != 0;
        JSONObject json = ChallengeJsonCodec.encode((ChallengeContext) arg);
        if (branch) {
            int fault = 28 / 0;
        }
        int s = sequence;
        int obj = (s ^ 115) + ((s & 115) << 1);
        cursor = obj % 128;
        int parity = obj % 2;
        return json;
    }

    private ModelToJsonConverter() {
    }
}
