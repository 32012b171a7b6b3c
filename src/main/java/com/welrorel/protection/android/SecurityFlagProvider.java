/*
 * Supplier that binds a Context and, on each get, returns the Boolean from
 * PackageHelpers.getSecurityFlag. Any Throwable from the call, checked exceptions included,
 * propagates unchanged through rethrow.
 */
package com.welrorel.protection.android;

import android.content.Context;

import com.welrorel.protection.functional.ThrowingSupplier;

final class SecurityFlagProvider implements ThrowingSupplier {
    private static int getCode = 1;
    private static int getSignature = 0;
    private final Context context;

    private SecurityFlagProvider(Context context2) {
        this.context = context2;
    }

    public static ThrowingSupplier create(final Context context2) {
        SecurityFlagProvider securityFlagProvider = new SecurityFlagProvider(context2);
        int i = getCode;
        int i2 = i & 101;
        int i3 = -(-(i | 101));
        // i2 + i3 is (i AND 101) + (i OR 101), which equals i + 101. From getCode 1, getSignature
        // becomes 102.
        int i4 = (i2 & i3) + (i3 | i2);
        getSignature = i4 % 128;
        int i5 = i4 % 2;
        return securityFlagProvider;
    }

    @Override
    public final Object get() {
        try {
            int i = getSignature;
            int i2 = i & 41;
            int i3 = (i ^ 41 | i2) << 1;
            int i4 = -((i | 41) & ~i2);
            // Reduces to i + 41. getSignature is only set to getCode + 101, and getCode is only
            // set to an even value plus 41 or 77. So getCode stays odd, getSignature stays even
            // and this takes the else branch. From 102 it gives 143, stored as 15.
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            getCode = i5 % 128;
            Boolean securityFlag;
            if (i5 % 2 == 0) {
                securityFlag = PackageHelpers.getSecurityFlag(this.context);
                int i6 = 20 / 0;
            } else {
                securityFlag = PackageHelpers.getSecurityFlag(this.context);
            }
            int i7 = getSignature;
            // Equals i7 + 77. From 102, 102 + 77 = 179 leaves getCode at 51, which is odd, so the
            // flag is returned.
            int i8 = ((i7 | 78) << 1) - (i7 ^ 78) - 1;
            getCode = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
            return securityFlag;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
