/*
 * Shared stateless function that converts a PackageInfo into whatever
 * PackageHelpers.mapPackageInfo returns, reached through getInstance.
 */
package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.UnaryFunction;

final class PackageInfoMapper implements UnaryFunction {
    private static final PackageInfoMapper instance = new PackageInfoMapper();
    private static int getCode = 1;
    private static int getSignature = 0;

    static {
        int i = getCode;
        int i2 = (i & 15) + (i | 15);
        getSignature = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    private PackageInfoMapper() {
    }

    public static UnaryFunction getInstance() {
        int i = getCode;
        int i2 = i | 43;
        int i3 = i2 << 1;
        int i4 = -(~(i & 43) & i2);
        // i3 plus i4 is 2(i | 43) - (i XOR 43), which is i + 43. That gives 44 from getCode 1, an
        // even value that skips the throw.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        getSignature = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return instance;
    }

    @Override
    public final Object apply(Object packageInfo) {
        int i = getCode;
        int i2 = i & 123;
        int i3 = i | 123;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        getSignature = i4 % 128;
        // getCode is never written here, so it stays 1. i4 is then 124 and i5 is always 54, which
        // takes the plain return below.
        int i5 = i4 % 2 != 0 ? 69 : 54;
        PackageInfo info = (PackageInfo) packageInfo;
        if (i5 != 54) {
            PackageHelpers.mapPackageInfo(info);
            throw null;
        }
        return PackageHelpers.mapPackageInfo(info);
    }
}
