/*
 * Turns three functions and a base URL, fixed at create, into a one-argument function that hands a
 * TokenHolder with them to ChallengeFlow.buildChallengeRequest and returns its Result. The static
 * counters are shared by all instances, so the parity check in apply depends on the order of calls
 * across the whole class.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.challenge.TokenHolder;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.UnaryFunction;

import java.net.URL;

final class CompositeFetcher implements UnaryFunction {

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence;
    private static int cursor = 1;

    private final UnaryFunction first;
    private final UnaryFunction second;
    private final UnaryFunction third;
    private final URL baseUrl;

    private CompositeFetcher(final UnaryFunction first,
                             final UnaryFunction second,
                             final UnaryFunction third,
                             final URL baseUrl) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.baseUrl = baseUrl;
    }

    public static UnaryFunction create(final UnaryFunction first,
                                       final UnaryFunction second,
                                       final UnaryFunction third,
                                       final URL baseUrl) {
        CompositeFetcher fetcher = new CompositeFetcher(first, second, third, baseUrl);
        int c = cursor;
        int q = c & 23;
        int r = c ^ 23 | q;
        // ((q | r) << 1) - (r ^ q) equals q + r; from the initial cursor of 1, q is 1 and r is 23,
        // so sequence becomes 24.
        int n = ((q | r) << 1) - (r ^ q);
        sequence = n % 128;
        int parity = n % 2;
        return fetcher;
    }

    @Override
    public Object apply(final Object tokenObj) {
        int cur = cursor;
        int and = cur & 75;
        int rest = (cur | 75) & ~and;
        int doubled = -(-(and << 1));
        // rest is cur ^ 75 and doubled holds the carries, so a is cur + 75; from the initial
        // cursor of 1 it is 76.
        int a = (rest & doubled) + (rest | doubled);
        sequence = a % 128;
        int parity = a % 2;
        // Any argument that is not a TokenHolder fails this cast before a request is built.
        Result out = ChallengeFlow.buildChallengeRequest(first, second, third, baseUrl, (TokenHolder) tokenObj);
        int s = sequence;
        // m is s + 59: 76 gives 135, which is odd, so cursor becomes 7 and out is returned; an
        // even m throws a NullPointerException instead.
        int m = (s ^ 59) + ((s & 59) << 1);
        cursor = m % 128;
        boolean terminal = (m % 2) == 0;
        if (terminal) {
            throw null;
        }
        return out;
    }
}
