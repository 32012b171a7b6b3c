/*
 * Sends each ChallengeConfig, with the ChallengeFlow bound at create, to ChallengeFlow.storeToken
 * and returns nothing.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.challenge.ChallengeConfig;
import com.welrorel.protection.functional.ValueConsumer;

final class ResultConsumer implements ValueConsumer {

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence;
    private static int cursor = 1;

    private final ChallengeFlow owner;

    private ResultConsumer(final ChallengeFlow owner) {
        this.owner = owner;
    }

    public static ValueConsumer create(final ChallengeFlow owner) {
        ResultConsumer consumer = new ResultConsumer(owner);
        int s = sequence;
        // z is s + 71, so from sequence 0, create sets cursor to 71.
        int z = (s ^ 71) + ((s & 71) << 1);
        cursor = z % 128;
        int parity = z % 2;
        return consumer;
    }

    @Override
    public void accept(final Object arg) {
        int i = cursor;
        // j is i + 63; from cursor 71 it is 134, which is even, so storeToken runs once and
        // sequence becomes 6, while an odd j stores the token and then throws.
        int j = (i & 63) + (i | 63);
        sequence = j % 128;
        boolean odd = j % 2 != 0;
        if (odd) {
            ChallengeFlow.storeToken(owner, (ChallengeConfig) arg);
            throw null;
        }
        ChallengeFlow.storeToken(owner, (ChallengeConfig) arg);
    }
}
