/*
 * Supplier that keeps a Context and, on each get2 call, returns the String from
 * PackageHelpers.getContextString for it. Instances come only from create, since the constructor
 * is private.
 */
package com.welrorel.protection.android;

import android.content.Context;

import com.welrorel.protection.functional.Supplier2;

final class ContextStringProvider implements Supplier2 {
    private static int TokenRefiner = 0;
    private static int getCode = 1;
    private final Context context;

    private ContextStringProvider(Context context) {
        this.context = context;
    }

    public static Supplier2 create(final Context context) {
        ContextStringProvider contextStringProvider = new ContextStringProvider(context);
        int i = TokenRefiner + 77;
        getCode = i % 128;
        int i2 = i % 2;
        return contextStringProvider;
    }

    @Override
    public final Object get2() {
        int i = TokenRefiner;
        int i2 = i & 11;
        int i3 = -(-(i ^ 11 | i2));
        // Equals i + 11. TokenRefiner only receives (getCode + 101) % 128 while getCode is odd, so
        // TokenRefiner stays even, i4 stays odd and this branch is skipped. From 0 it gives 11.
        int i4 = (i2 & i3) + (i3 | i2);
        getCode = i4 % 128;
        if (i4 % 2 == 0) {
            PackageHelpers.getContextString(this.context);
            throw null;
        }
        String contextString = PackageHelpers.getContextString(this.context);
        int i5 = getCode;
        int i6 = i5 & 101;
        int i7 = i6 - ~-(-(i5 ^ 101 | i6)) - 1;
        TokenRefiner = i7 % 128;
        int i8 = i7 % 2;
        return contextString;
    }
}
