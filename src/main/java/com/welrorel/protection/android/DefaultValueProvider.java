/*
 * Single shared supplier whose get2 returns PackageHelpers.getDefaultValue(), with getInstance as
 * the only access point.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Supplier2;

final class DefaultValueProvider implements Supplier2 {
    private static final DefaultValueProvider instance = new DefaultValueProvider();
    private static int TokenRefiner = 0;
    private static int getCode = 1;

    static {
        int i = TokenRefiner;
        int i2 = ((i | 28) << 1) - (i ^ 28);
        // i2 is i + 28, and adding i2 OR -1 subtracts one, so getCode starts at 27.
        int i3 = (i2 & ~0) + (i2 | 0xffffffff);
        getCode = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 79 / 0;
        }
    }

    private DefaultValueProvider() {
    }

    public static Supplier2 getInstance() {
        int i = TokenRefiner;
        int i2 = (i ^ 105) + ((i & 105) << 1);
        getCode = i2 % 128;
        DefaultValueProvider defaultValueProvider;
        if (i2 % 2 == 0) {
            defaultValueProvider = instance;
            int i3 = 73 / 0;
        } else {
            defaultValueProvider = instance;
        }
        return defaultValueProvider;
    }

    @Override
    public final Object get2() {
        // getCode only ever takes odd values: 27 at first, then TokenRefiner + 105 while
        // TokenRefiner is even. So i is even and get2 reaches the final return. For example, 105 +
        // 45 = 150 leaves TokenRefiner at 22.
        int i = getCode + 45;
        TokenRefiner = i % 128;
        if (i % 2 != 0) {
            PackageHelpers.getDefaultValue();
            throw null;
        }
        return PackageHelpers.getDefaultValue();
    }
}
