/*
 * Singleton supplier that returns SystemClock.elapsedRealtime, the milliseconds since boot, boxed
 * as a Long. Each call rewrites the static ints state and counter by additions, and their parity
 * picks which branch runs; from the starting counter of 1 the plain path is taken each time.
 */
package com.welrorel.protection.android;

import android.os.SystemClock;
import com.welrorel.protection.functional.Supplier;

final class ElapsedRealtimeSupplier implements Supplier {

    private static int counter = 1;
    private static final ElapsedRealtimeSupplier instance = new ElapsedRealtimeSupplier();
    private static int state;

    static {
        int current = ElapsedRealtimeSupplier.counter;
        int i = current & 0x71;
        // i1 works out to counter + 113, which is 114, so state starts even and the throw is
        // skipped.
        int i1 = ((current | 0x71) & ~i) - ~-(-(i << 1)) - 1;
        state = i1 % 128;
        if ((i1 % 2 != 0 ? 74 : 75) != 75) {
            throw null;
        }
    }

    private ElapsedRealtimeSupplier() {
    }

    public static Supplier getInstance() {
        int current = ElapsedRealtimeSupplier.state;
        int i = (current & 0x3a) + (current | 0x3a);
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        counter = i1 % 128;
        ElapsedRealtimeSupplier supplier;
        if ((i1 % 2 == 0 ? 46 : 69) != 69) {
            supplier = ElapsedRealtimeSupplier.instance;
            int i2 = 71 / 0;
        } else {
            supplier = ElapsedRealtimeSupplier.instance;
        }
        return supplier;
    }

    @Override
    public final Object get() {
        int current = ElapsedRealtimeSupplier.state;
        int i = (current & 0x4c) + (current | 0x4c) - 1;
        counter = i % 128;
        int i1 = i % 2;
        Long elapsed = SystemClock.elapsedRealtime();
        int i2 = counter + 35;
        // state becomes the old state + 110 mod 128 and stays even, so i1 in getInstance is odd
        // and selects the else branch.
        ElapsedRealtimeSupplier.state = i2 % 128;
        int i3 = i2 % 2;
        return elapsed;
    }
}
