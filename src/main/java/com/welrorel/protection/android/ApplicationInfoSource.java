/*
 * Wraps a PackageHelpers instance as a function from a package name String to the ApplicationInfo
 * that PackageHelpers.getApplicationInfo returns. create is the only way to build one. In apply,
 * any exception from the lookup escapes unchanged through rethrow, so callers see the checked
 * exception itself rather than a wrapper.
 */
package com.welrorel.protection.android;

import android.content.pm.ApplicationInfo;

import com.welrorel.protection.functional.ThrowingFunction;

final class ApplicationInfoSource implements ThrowingFunction {
    private static int getCode = 1;
    private static int getSignature = 0;
    private final PackageHelpers helper;

    private ApplicationInfoSource(PackageHelpers packageHelpers) {
        this.helper = packageHelpers;
    }

    public static ThrowingFunction create(final PackageHelpers packageHelpers) {
        ApplicationInfoSource applicationInfoSource = new ApplicationInfoSource(packageHelpers);
        int i = getSignature;
        // Equals i + 61. From getSignature 0 it stores 61 in getCode, which is the value apply
        // starts from.
        int i2 = ((i | 61) << 1) - (i ^ 61);
        getCode = i2 % 128;
        int i3 = i2 % 2;
        return applicationInfoSource;
    }

    @Override
    public final Object apply(Object str) {
        try {
            int i = getCode;
            int i2 = i & 87;
            int i3 = -(-(i ^ 87 | i2));
            // Simplifies to i + 87. With getCode at 61 it gives 148, so getSignature becomes 20
            // and the even branch, the plain lookup, runs. The steps below then set getCode back
            // to 20 + 41 = 61, so each later call starts from the same value.
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            getSignature = i4 % 128;
            ApplicationInfo applicationInfo;
            if (i4 % 2 == 0) {
                applicationInfo = PackageHelpers.getApplicationInfo(this.helper, (String) str);
            } else {
                applicationInfo = PackageHelpers.getApplicationInfo(this.helper, (String) str);
                int i5 = 39 / 0;
            }
            int i6 = getSignature + 41;
            getCode = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 42 / 0;
            }
            return applicationInfo;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
