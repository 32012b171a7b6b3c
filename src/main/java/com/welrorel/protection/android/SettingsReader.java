/*
 * Function that reads a setting by String key through PackageHelpers.getSetting on a bound
 * ContentResolver and returns it as a String. Unlike its siblings, getCode starts at 0 and
 * getSignature at 1.
 */
package com.welrorel.protection.android;

import android.content.ContentResolver;

import com.welrorel.protection.functional.UnaryFunction;

final class SettingsReader implements UnaryFunction {
    private static int getCode = 0;
    private static int getSignature = 1;
    private final ContentResolver resolver;

    private SettingsReader(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    public static UnaryFunction create(final ContentResolver contentResolver) {
        SettingsReader settingsReader = new SettingsReader(contentResolver);
        int i = getSignature;
        int i2 = (i & ~31 | ~i & 31) + ((i & 31) << 1);
        getCode = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return settingsReader;
    }

    @Override
    public final Object apply(final Object str) {
        int i = getCode;
        // Equals i + 79. getCode is set only to an odd getSignature plus 31 or 93, so it stays
        // even, i2 stays odd and the branch is skipped. From 32 this gives 111.
        int i2 = ((i | 80) << 1) - (i ^ 80) - 1;
        getSignature = i2 % 128;
        if (i2 % 2 == 0) {
            PackageHelpers.getSetting(this.resolver, (String) str);
            throw null;
        }
        String setting = PackageHelpers.getSetting(this.resolver, (String) str);
        int i3 = getSignature + 94;
        // i3 minus one, so getCode becomes 111 + 93 = 204, stored as 76.
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        getCode = i4 % 128;
        int i5 = i4 % 2;
        return setting;
    }
}
