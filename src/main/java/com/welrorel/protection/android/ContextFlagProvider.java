/*
 * Supplier that binds an Android Context and, on each get, returns the Boolean from
 * PackageHelpers.getContextFlag for it. Any Throwable from that call, checked ones included, is
 * rethrown as is through rethrow.
 */
package com.welrorel.protection.android;

import android.content.Context;

import com.welrorel.protection.functional.ThrowingSupplier;

final class ContextFlagProvider implements ThrowingSupplier {
    private static int TokenRefiner = 0;
    private static int getCode = 1;
    private final Context context;

    private ContextFlagProvider(Context context2) {
        this.context = context2;
    }

    public static ThrowingSupplier create(Context context2) {
        ContextFlagProvider contextFlagProvider = new ContextFlagProvider(context2);
        int i = TokenRefiner;
        int i2 = (i ^ 68) + ((i & 68) << 1);
        // Adding i2 OR -1, which is -1, subtracts one. So getCode becomes 67 from TokenRefiner 0,
        // and the odd value skips the throwing branch.
        int i3 = (i2 & ~0) + (i2 | 0xffffffff);
        getCode = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return contextFlagProvider;
    }

    @Override
    public final Object get() {
        try {
            int i = TokenRefiner;
            int i2 = (i & 115) + (i | 115);
            getCode = i2 % 128;
            int i3 = i2 % 2;
            Boolean contextFlag = PackageHelpers.getContextFlag(this.context);
            int i4 = getCode;
            int i5 = i4 & 29;
            // Equal to i4 + 29. After a first get from the starting state getCode is 115, so
            // TokenRefiner becomes 144 % 128 = 16.
            int i6 = ((i4 | 29) & ~i5) + (i5 << 1);
            TokenRefiner = i6 % 128;
            int i7 = i6 % 2;
            return contextFlag;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
