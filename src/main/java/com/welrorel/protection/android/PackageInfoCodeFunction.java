/*
 * Maps a PackageInfo to the Long that PackageQueries.getCompatible returns, through one shared
 * instance. The static block at the end of the class sets state and INSTANCE before getInstance
 * can run, and every method advances the static ints state and counter from each other.
 */
package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.UnaryFunction;

final class PackageInfoCodeFunction implements UnaryFunction {
    private static int counter;
    private static final PackageInfoCodeFunction INSTANCE;
    private static int state;

    public static UnaryFunction getInstance() {
        // state becomes counter + 39, reduced modulo 128.
        int t1 = counter + 40 - 1;
        int t2 = t1 % 128;
        state = t2;
        int b1 = t1 % 2;
        PackageInfoCodeFunction instance = INSTANCE;
        // t2 + 45, stored in counter.
        int t7 = ((t2 | 45) << 1) - (t2 ^ 45);
        counter = t7 % 128;
        if ((t7 % 2 != 0 ? 98 : 34) != 34) {
            throw null;
        }
        return instance;
    }

    @Override
    public final Object apply(Object obj) {
        int s1 = counter;
        // Both or-terms give s1 | 69, so k7 = 2*(s1 | 69) - (s1 ^ 69) = s1 + 69.
        int k7 = ((s1 ^ 69 | s1 & 69) << 1) - (~s1 & 69 | s1 & ~69);
        state = k7 % 128;
        int b1 = k7 % 2 == 0 ? 79 : 75;
        // The cast fails with ClassCastException for any argument that is not a PackageInfo; null
        // passes the cast.
        PackageInfo packageInfo = (PackageInfo) obj;
        if (b1 != 75) {
            PackageQueries.getCompatible(packageInfo);
            throw null;
        }
        Long result = PackageQueries.getCompatible(packageInfo);
        int c1 = counter;
        int c3 = c1 & ~113 | ~c1 & 113;
        int c6 = -(-((c1 & 113) << 1));
        // Adds up to c1 + 113.
        int c10 = (c3 ^ c6) + ((c6 & c3) << 1);
        state = c10 % 128;
        if ((c10 % 2 == 0 ? 17 : 1) != 1) {
            throw null;
        }
        return result;
    }

    private PackageInfoCodeFunction() {
    }

    static {
        state = 1;
        INSTANCE = new PackageInfoCodeFunction();
        int y = counter;
        int t1 = y & 125;
        int t2 = y | 125;
        // t1 is a subset of t2, so t3 = (y & 125) + (y | 125) = y + 125. With counter at 0 that is
        // 125, which is odd, so no division happens.
        int t3 = (t1 & t2) + (t2 | t1);
        state = t3 % 128;
        if ((t3 % 2 == 0 ? 1 : 0) == 1) {
            int t4 = 79 / 0;
        }
    }
}
