/*
 * Keeps one shared function that turns a String into the Optional returned by
 * ChallengeFlow.parseSeconds.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.UnaryFunction;

final class StringKeyResolver implements UnaryFunction {

    private static final StringKeyResolver instance = new StringKeyResolver();

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence = 1;
    private static int cursor;

    static {
        int s = sequence;
        int and = s & 73;
        int rest = (s | 73) & ~and;
        int doubled = and << 1;
        // n is s + 73; from sequence 1 it is 74, which is even, so loading finishes with cursor
        // 74, whereas an odd n would throw in the static block and fail class initialization.
        int n = ((rest | doubled) << 1) - (rest ^ doubled);
        cursor = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    public static UnaryFunction getInstance() {
        int c = sequence;
        int a = (c | 49) << 1;
        int b = -(c & ~49 | ~c & 49);
        int n = (a ^ b) + ((a & b) << 1);
        cursor = n % 128;
        int parity = n % 2;
        StringKeyResolver i = instance;
        // e is c + 89 and the n above is c + 49, both from sequence; from 1, e is 90, which is
        // even, so the instance is returned with cursor 90.
        int e = ((c | 89) << 1) - (c ^ 89);
        cursor = e % 128;
        if (e % 2 != 0) {
            int fault = 11 / 0;
        }
        return i;
    }

    @Override
    public Object apply(final Object arg) {
        int c = cursor;
        int and = c & 115;
        int rest = (c | 115) & ~and;
        int doubled = -(-(and << 1));
        int k = ((rest | doubled) << 1) - (rest ^ doubled);
        sequence = k % 128;
        // k is c + 115; from cursor 90 it is 205, which is odd, so the parsed Optional is returned
        // and sequence becomes 77. parseSeconds always runs before this check.
        boolean even = k % 2 == 0;
        Optional result = ChallengeFlow.parseSeconds((String) arg);
        if (even) {
            int fault = 44 / 0;
        }
        return result;
    }

    private StringKeyResolver() {
    }
}
