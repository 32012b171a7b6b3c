/*
 * Pulls the string value out of an Item through one shared instance. getInstance and apply each
 * move the counter and lastValue statics forward by fixed offsets mod 128. apply throws
 * NullPointerException when its exit value is odd.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.Item;

final class ModelValueExtractor implements UnaryFunction<Item, String> {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int counter = 1;
    private static final ModelValueExtractor INSTANCE = new ModelValueExtractor();
    private static int lastValue;

    static {
        // next is counter + 67, which is 68 for the starting counter of 1. So lastValue begins at
        // 68 and the odd-value throw is skipped.
        int next = (counter + 68 + 0 - 1);
        lastValue = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    public static UnaryFunction getInstance() {
        int state = ModelValueExtractor.lastValue;
        int shared = state & 0x4b;
        int mixed = -(-(state ^ 0x4b | shared));
        // shared plus (state | 0x4b) equals state + 0x4b. From 68 this gives 143, which reduces to
        // 15.
        int next = (shared ^ mixed) + ((mixed & shared) << 1);
        int reduced = next % 128;
        counter = reduced;
        int parity = next % 2;
        ModelValueExtractor instance = ModelValueExtractor.INSTANCE;
        int exitShared = reduced & 0x27;
        int exitMixed = (reduced | 0x27) & ~exitShared;
        int exitCarry = -(-(exitShared << 1));
        // This evaluates to reduced + 39, so lastValue becomes 54 after a first call.
        int exitNext = ((exitMixed | exitCarry) << 1) - (exitMixed ^ exitCarry);
        ModelValueExtractor.lastValue = exitNext % 128;
        int exitParity = exitNext % 2;
        return instance;
    }

    @Override
    public final String apply(Item item) {
        int entryState = counter;
        int entryShared = entryState & 0x4d;
        int entryCombined = -(-(entryState | 0x4d));
        int entryNext = (entryShared ^ entryCombined) + ((entryCombined & entryShared) << 1);
        lastValue = entryNext % 128;
        int entryParity = entryNext % 2;
        String value = item.getValue();
        int exitState = counter;
        int exitShared = exitState & 0x1b;
        // Subtracting the complement and then one adds the OR term back, leaving counter + 27.
        // After a first getInstance that is 42, which is even, so the value is returned.
        int exitNext = exitShared - ~-(-(exitState ^ 0x1b | exitShared)) - 1;
        lastValue = exitNext % 128;
        if ((exitNext % 2 != 0 ? 66 : 45) == 66) {
            throw null;
        }
        return value;
    }

    private ModelValueExtractor() {
    }
}
