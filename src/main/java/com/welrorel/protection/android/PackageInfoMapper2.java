/*
 * Singleton function that maps a PackageInfo to the Optional returned by
 * PackageQueries.getPackageCerts. Its static counter and state are rewritten by additions on each
 * call. The only conditional is in the static block and is not taken with the starting counter of
 * 1, so getInstance and apply both reach their return.
 */
package com.welrorel.protection.android;

import android.content.pm.PackageInfo;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.UnaryFunction;

final class PackageInfoMapper2 implements UnaryFunction {

    private static int counter = 1;
    private static final PackageInfoMapper2 instance = new PackageInfoMapper2();
    private static int state;

    static {
        int i = counter + 36;
        // i1 is i - 1, so state starts at 36, which is even and skips the division.
        int i1 = ~i + ((i & ~0) << 1);
        state = i1 % 128;
        if ((i1 % 2 != 0 ? 47 : 14) != 14) {
            int i2 = 8 / 0;
        }
    }

    private PackageInfoMapper2() {
    }

    public static UnaryFunction getInstance() {
        int current = PackageInfoMapper2.counter;
        int i = current & 0x6d;
        // i1 is counter + 109 and i7 is that result + 15: from counter 1, state becomes 110 and
        // counter 125.
        int i1 = i + (current ^ 0x6d | i);
        int i2 = i1 % 128;
        state = i2;
        int i3 = i1 % 2;
        PackageInfoMapper2 mapper = PackageInfoMapper2.instance;
        int i4 = i2 ^ 0xf;
        int i5 = (i2 & 0xf | i4) << 1;
        int i6 = -i4;
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        PackageInfoMapper2.counter = i7 % 128;
        int i8 = i7 % 2;
        return mapper;
    }

    @Override
    public final Object apply(Object input) {
        int current = PackageInfoMapper2.state;
        int i = current & ~0xd | ~current & 0xd;
        int i1 = (current & 0xd) << 1;
        // i2 reduces to state + 13, and i4 below to state + 109; both only update counter and
        // leave the result alone.
        int i2 = (i & i1) + (i1 | i);
        counter = i2 % 128;
        int i3 = i2 % 2;
        Optional result = PackageQueries.getPackageCerts((PackageInfo) input);
        int current1 = PackageInfoMapper2.state;
        int i4 = (current1 & ~0x6d | ~current1 & 0x6d) - ~((current1 & 0x6d) << 1) - 1;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }
}
