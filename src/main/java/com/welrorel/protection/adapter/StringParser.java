/*
 * Keeps one shared function that parses challenge text with ChallengeLoader.parseChallenge and
 * returns the Result pairing a ChallengeConfig with a JSONException. Both branches in getInstance
 * yield the same instance, so they differ only in the counters.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.challenge.ChallengeConfig;
import com.welrorel.protection.challenge.ChallengeLoader;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.UnaryFunction;

import org.json.JSONException;

final class StringParser implements UnaryFunction {

    private static final StringParser instance = new StringParser();

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence;
    private static int cursor = 1;

    static {
        int s = sequence;
        int and = s & 27;
        int doubled = (s ^ 27 | and) << 1;
        int neg = -((s | 27) & ~and);
        // n is s + 27; from sequence 0 it is 27, which is odd, so loading completes with cursor
        // 27.
        int n = ((doubled | neg) << 1) - (neg ^ doubled);
        cursor = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
    }

    public static UnaryFunction getInstance() {
        int s = sequence;
        int sum = (s + 15) - 1;
        // sum | -1 is -1, so mul is sum - 1, that is s + 13; from 0 it is 13, which is odd, and
        // the first branch is taken.
        int mul = ((sum | 0xffffffff) << 1) - ~sum;
        cursor = mul % 128;
        boolean z = mul % 2 == 0;
        StringParser tmp;
        if (!z) {
            tmp = instance;
        } else {
            tmp = instance;
            int fault = 64 / 0;
        }
        int next = (s & 115) + (s | 115);
        cursor = next % 128;
        int parity = next % 2;
        return tmp;
    }

    @Override
    public Object apply(final Object arg) {
        int c = cursor;
        int a = c & 99;
        int b = (c | 99) & ~a;
        int o = -(-(a << 1));
        // n is c + 99; from cursor 115 it is 214, which is even, so the parse is not followed by
        // the division.
        int n = (b & o) + (b | o);
        sequence = n % 128;
        boolean detect = n % 2 != 0;
        Result<ChallengeConfig, JSONException> parsed = ChallengeLoader.parseChallenge((String) arg);
        if (detect) {
            int fault = 83 / 0;
        }
        int x = cursor;
        int q = x ^ 53;
        int a2 = x & 53;
        // r is x + 53 and reads cursor again, not the sequence just written; 115 gives 168, which
        // is even, so parsed is returned and sequence becomes 40.
        int r = q + (a2 << 1);
        sequence = r % 128;
        boolean z = r % 2 != 0;
        if (!z) {
            return parsed;
        }
        int fault = 60 / 0;
        return parsed;
    }

    private StringParser() {
    }
}
