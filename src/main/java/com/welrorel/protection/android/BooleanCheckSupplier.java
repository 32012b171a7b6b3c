/*
 * Shares one stateless instance that reports PackageQueries.isFlagged() as a Boolean on every get.
 * The static ints state and counter are advanced from each other by the initializer, getInstance
 * and get.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Supplier;

final class BooleanCheckSupplier implements Supplier<Boolean> {
    private static int state = 1;
    private static final BooleanCheckSupplier INSTANCE = new BooleanCheckSupplier();
    private static int counter;

    static {
        int s = state;
        // Works out to s + 13. With state starting at 1 this gives 14, which is even, so the
        // initializer finishes normally.
        int v = ((s | 13) << 1) - (s ^ 13);
        counter = v % 128;
        if ((v % 2 != 0 ? 22 : 86) == 22) {
            int unused = 15 / 0;
        }
    }

    public static Supplier<Boolean> getInstance() {
        int s = counter;
        int y = s ^ 37;
        // Equals 2*(s | 37) - (s ^ 37), which is s + 37.
        int w = ((s & 37 | y) << 1) - ~-y - 1;
        state = w % 128;
        if ((w % 2 == 0 ? 77 : 36) == 77) {
            throw null;
        }
        return INSTANCE;
    }

    @Override
    public final Boolean get() {
        int c = state;
        int v = (c & 119) + (c | 119);
        counter = v % 128;
        if ((v % 2 != 0 ? 5 : 58) == 5) {
            PackageQueries.isFlagged();
            throw null;
        }
        // Queried afresh on each call; nothing is cached.
        Boolean result = PackageQueries.isFlagged();
        int x2 = counter;
        int d2 = (x2 ^ 59 | x2 & 59) << 1;
        int e1 = -(~x2 & 59 | x2 & ~59);
        // Adds up to x2 + 59.
        int i1 = ((d2 | e1) << 1) - (e1 ^ d2);
        state = i1 % 128;
        int j1 = i1 % 2;
        return result;
    }

    private BooleanCheckSupplier() {
    }
}
