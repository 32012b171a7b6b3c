/*
 * Copies a challenge result's debug information into a request builder under the key
 * debug_information. It serves as the consumer handed to an optional value. create binds the
 * builder, and accept does the copy between two state updates.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.ValueConsumer;
import com.welrorel.protection.model.ChallengeResult;
import util.failure.ManifestRequestBuilder;

final class DebugInfoConsumer implements ValueConsumer {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int lastValue;
    private static int counter = 1;
    private final ManifestRequestBuilder client;

    private DebugInfoConsumer(ManifestRequestBuilder client) {
        this.client = client;
    }

    public static ValueConsumer create(ManifestRequestBuilder builder) {
        DebugInfoConsumer infoConsumer = new DebugInfoConsumer(builder);
        int state = lastValue;
        int shared = state & 0x3d;
        int combined = state | 0x3d;
        // 2*(a|b) - (a^b) equals a+b, so next is lastValue + 61. From the initial 0 that gives 61,
        // which is odd and passes.
        int next = ((shared | combined) << 1) - (combined ^ shared);
        counter = next % 128;
        if ((next % 2 == 0 ? 49 : 57) == 49) {
            throw null;
        }
        return infoConsumer;
    }

    @Override
    public final void accept(Object obj) {
        int entryState = DebugInfoConsumer.counter;
        int entryNext = ((entryState | 0x33) << 1) - (entryState ^ 0x33);
        lastValue = entryNext % 128;
        int entryParity = entryNext % 2;
        // The argument must be a ChallengeResult, or the cast throws ClassCastException.
        this.client.putPair("debug_information", ((ChallengeResult) obj).getDebugInfo());
        int exitState = DebugInfoConsumer.counter;
        int exitCombined = exitState | 0x17;
        // This computes counter + 23. accept never changes counter, so every call with the same
        // counter takes the same branch, and an odd value throws.
        int exitNext = (exitCombined << 1) - (~(exitState & 0x17) & exitCombined);
        lastValue = exitNext % 128;
        if ((exitNext % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }
}
