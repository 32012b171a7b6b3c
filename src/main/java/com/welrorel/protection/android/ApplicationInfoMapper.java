/*
 * Stateless singleton function that turns an ApplicationInfo into the Optional produced by
 * PackageHelpers.mapApplicationInfo. Callers get the shared instance through getInstance and pass
 * it wherever a UnaryFunction is expected. Every entry point also advances the two private static
 * counters, which only this class reads or writes.
 */
package com.welrorel.protection.android;

import android.content.pm.ApplicationInfo;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.UnaryFunction;

final class ApplicationInfoMapper implements UnaryFunction {
    private static final ApplicationInfoMapper instance = new ApplicationInfoMapper();
    private static int getCode = 1;
    private static int getSignature = 0;

    static {
        int i = getCode;
        int i2 = i ^ 77;
        int i3 = (i & 77 | i2) << 1;
        int i4 = -i2;
        // i5 is the sum of XOR and shifted AND, so it equals i3 + i4, which is i + 77. From the
        // starting value 1 it gives 78, so getSignature becomes 78 and the odd branch is skipped.
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        getSignature = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 24 / 0;
        }
    }

    private ApplicationInfoMapper() {
    }

    public static UnaryFunction getInstance() {
        int i = getSignature;
        int i2 = i ^ 63;
        // Reduces to i + 63. With getSignature at 78 it yields 141, which is odd, so the else
        // branch picks the instance.
        int i3 = ((i & 63 | i2) << 1) - ~-i2 - 1;
        getCode = i3 % 128;
        ApplicationInfoMapper applicationInfoMapper;
        if (i3 % 2 == 0) {
            applicationInfoMapper = instance;
            int i4 = 19 / 0;
        } else {
            applicationInfoMapper = instance;
        }
        int i5 = ((i ^ 35 | i & 35) << 1) - (~i & 35 | i & ~35);
        getCode = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return applicationInfoMapper;
    }

    @Override
    public final Object apply(Object applicationInfo) {
        int i = getSignature;
        int i2 = (i & 72) + (i | 72);
        int i3 = ~i2 + ((i2 & ~0) << 1);
        getCode = i3 % 128;
        int i4 = i3 % 2;
        // The argument must be an ApplicationInfo; any other type fails the cast with
        // ClassCastException.
        Optional mapApplicationInfo = PackageHelpers.mapApplicationInfo((ApplicationInfo) applicationInfo);
        int i5 = getSignature + 33 - 1 + 0 - 1;
        getCode = i5 % 128;
        int i6 = i5 % 2;
        return mapApplicationInfo;
    }
}
