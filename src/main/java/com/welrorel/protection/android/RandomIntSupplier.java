/*
 * Supplier that returns the next int from the Random it was given, so each get advances that
 * generator's sequence.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Supplier;
import java.util.Random;

final class RandomIntSupplier implements Supplier {
    private final Random random;

    public static Supplier create(Random random) {
        return new RandomIntSupplier(random);
    }

    @Override
    public final Object get() {
        // Values span the full int range, negatives included.
        return this.random.nextInt();
    }

    private RandomIntSupplier(Random random) {
        this.random = random;
    }
}
