/*
 * Maps a string to the Optional that ScanEventDispatcher.resolve returns for it, through one
 * shared instance. The static block, getInstance and apply advance the static ints state and
 * counter from each other.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.UnaryFunction;

final class StringFunction implements UnaryFunction {
    private static int state = 1;
    private static final StringFunction INSTANCE = new StringFunction();
    private static int counter;

    static {
        int s = state;
        int x = s ^ 17;
        int left = (s & 17 | x) << 1;
        int right = -x;
        // left + right is 2*(s | 17) - (s ^ 17) = s + 17. From state 1 that is 18, which is even,
        // so the initializer completes.
        int v = ((left | right) << 1) - (left ^ right);
        counter = v % 128;
        if ((v % 2 != 0 ? 80 : 90) != 90) {
            throw null;
        }
    }

    public static UnaryFunction getInstance() {
        int a = state;
        int z = (a & 115) + (a | 115);
        int reduced = z % 128;
        counter = reduced;
        int r = z % 2;
        StringFunction instance = INSTANCE;
        int or = reduced | 43;
        // The inner and-not term is reduced ^ 43, so t works out to reduced + 43.
        int t = (or << 1) - ~-(~(reduced & 43) & or) - 1;
        state = t % 128;
        int q = t % 2;
        return instance;
    }

    @Override
    public final Object apply(Object obj) {
        int a1 = counter;
        int x1 = a1 & 57;
        int y1 = a1 ^ 57 | x1;
        // x1 + y1 equals a1 + 57.
        int z1 = (x1 ^ y1) + ((y1 & x1) << 1);
        state = z1 % 128;
        int w1 = z1 % 2;
        // A non-String argument fails the cast; null passes through to resolve.
        Optional result = ScanEventDispatcher.resolve((String) obj);
        int u1 = state;
        int t1 = u1 & 87;
        // Adds up to u1 + 87.
        int m1 = t1 + (u1 ^ 87 | t1);
        counter = m1 % 128;
        int l1 = m1 % 2;
        return result;
    }

    private StringFunction() {
    }
}
