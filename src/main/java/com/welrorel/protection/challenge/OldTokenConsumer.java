/*
 * Writes a ChallengeConfig's key into a request builder under old_token. create binds the builder
 * and runs a parity check. accept does the write between two state updates that have no check.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.ValueConsumer;
import util.failure.ManifestRequestBuilder;

final class OldTokenConsumer implements ValueConsumer {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int lastValue;
    private static int counter = 1;
    private final ManifestRequestBuilder client;

    private OldTokenConsumer(ManifestRequestBuilder client) {
        this.client = client;
    }

    public static ValueConsumer create(ManifestRequestBuilder builder) {
        OldTokenConsumer oldTokenConsumer = new OldTokenConsumer(builder);
        int state = lastValue;
        // This equals lastValue + 35. From the initial 0 that is odd, and only an even value
        // throws.
        int next = (state & 0x24) + (state | 0x24) - 1;
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return oldTokenConsumer;
    }

    @Override
    public final void accept(Object obj) {
        int entryState = OldTokenConsumer.counter;
        int entryShared = entryState & 0x55;
        int entryNext = ((entryState | 0x55) & ~entryShared) - ~-(-(entryShared << 1)) - 1;
        lastValue = entryNext % 128;
        int entryParity = entryNext % 2;
        // The argument must be a ChallengeConfig, or the cast throws ClassCastException.
        this.client.putPair("old_token", ((ChallengeConfig) obj).getKey());
        int exitState = lastValue;
        int exitShared = exitState & 0x5f;
        // This sums to lastValue + 95.
        int exitNext = exitShared + (exitState ^ 0x5f | exitShared);
        OldTokenConsumer.counter = exitNext % 128;
        int exitParity = exitNext % 2;
    }
}
