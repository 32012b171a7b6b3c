/*
 * Looks up the PackageInfo for a package name through PackageHelpers.getPackageInfo. The static
 * execute unwraps a Result and turns any ProtectionFault into an exception the caller must handle.
 * Instances come from create, which binds the PackageHelpers, and apply lets lookup exceptions
 * escape unchanged through rethrow. The two static counters are shared by all three methods.
 */
package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.model.ProtectionError;
import com.welrorel.protection.model.ProtectionFailure;
import com.welrorel.protection.model.ProtectionFault;

final class PackageInfoLookup implements ThrowingFunction {
    private static int TokenRefiner = 0;
    private static int getCode = 1;
    private PackageHelpers helper;

    private PackageInfoLookup(PackageHelpers packageHelpers) {
        this.helper = packageHelpers;
    }

    public static ThrowingFunction create(final PackageHelpers packageHelpers) {
        PackageInfoLookup packageInfoLookup = new PackageInfoLookup(packageHelpers);
        int i = TokenRefiner;
        int i2 = i & 57;
        int i3 = -(-(i ^ 57 | i2));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        getCode = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return packageInfoLookup;
    }

    /**
     * Returns the success value of result; the fault path never returns normally.
     */
    static <T> T execute(Result<T, ProtectionFault> result) throws ProtectionError, ProtectionFailure {
        int i = getCode + 61;
        TokenRefiner = i % 128;
        int i2 = i % 2;
        T value;
        try {
            value = result.getOrThrow();
        } catch (ProtectionFailure | ProtectionError error) {
            throw error;
        } catch (ProtectionFault protectionFault) {
            // The new ProtectionFailure carries the original fault and copies its error code and
            // detail, so callers can read them without unwrapping.
            throw new ProtectionFailure(protectionFault, protectionFault.getErrorCode(), protectionFault.getErrorDetail());
        }
        int i3 = TokenRefiner;
        int i4 = (i3 | 59) << 1;
        int i5 = -(~i3 & 59 | i3 & ~59);
        // Equals i3 + 59. TokenRefiner is only set to getCode + 61, while every write to getCode
        // adds an odd amount to TokenRefiner. So TokenRefiner stays even, getCode stays odd and i6
        // is odd. For example, getCode 57 gives 118, then 177 % 128 = 49.
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        getCode = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return value;
    }

    @Override
    public final Object apply(Object packageName) {
        try {
            int i = TokenRefiner;
            // Equals i + 115, which is odd because TokenRefiner stays even.
            int i2 = ((i & 116) + (i | 116) + 0 - 1);
            getCode = i2 % 128;
            int i3 = i2 % 2;
            PackageInfo packageInfo = PackageHelpers.getPackageInfo(this.helper, (String) packageName);
            int i4 = TokenRefiner;
            int i5 = i4 & 29;
            int i6 = -(-(i4 ^ 29 | i5));
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            getCode = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return packageInfo;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    PackageInfoLookup() {
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
