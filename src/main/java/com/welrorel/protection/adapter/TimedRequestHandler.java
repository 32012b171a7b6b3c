/*
 * Binds a ChallengeFlow and a timestamp at create, then returns ChallengeFlow.checkExpiry(owner,
 * timestamp, config) for each ChallengeConfig. The timestamp never changes, so every call on one
 * instance checks against the same time.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.challenge.ChallengeConfig;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.UnaryFunction;

final class TimedRequestHandler implements UnaryFunction {

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence;
    private static int cursor = 1;

    private final ChallengeFlow owner;
    private final long timestamp;

    private TimedRequestHandler(final ChallengeFlow owner, final long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    public static UnaryFunction create(final ChallengeFlow owner, final long timestamp) {
        TimedRequestHandler f = new TimedRequestHandler(owner, timestamp);
        int s = sequence;
        int sum = (s + 104) - 1;
        cursor = sum % 128;
        boolean odd = sum % 2 != 0;
        return f;
    }

    @Override
    public Object apply(final Object arg) {
        int s = sequence;
        int and = s & 75;
        int xor = s ^ 75;
        int or = xor | and;
        // sequence is never assigned in this class and stays 0, so n is always 75, which is odd,
        // and checkExpiry runs once on the path below.
        int n = (and & or) + (or | and);
        cursor = n % 128;
        boolean branch = n % 2 == 0;
        if (branch) {
            ChallengeFlow.checkExpiry(owner, timestamp, (ChallengeConfig) arg);
            throw null;
        }
        Result out = ChallengeFlow.checkExpiry(owner, timestamp, (ChallengeConfig) arg);
        int x = sequence;
        int a = x & 99;
        int b = -(-(x ^ 99 | a));
        // m is x + 99, again from sequence 0, so it is 99, which is odd, and out is returned with
        // cursor 99.
        int m = (a & b) + (b | a);
        cursor = m % 128;
        boolean z = m % 2 == 0;
        if (z) {
            throw null;
        }
        return out;
    }
}
