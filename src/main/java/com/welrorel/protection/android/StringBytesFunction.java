/*
 * Function that casts its argument to String and returns the bytes PackageQueries.toBytes produces
 * for it, via one shared instance.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;

final class StringBytesFunction implements Function {
    private static final StringBytesFunction INSTANCE = new StringBytesFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    private StringBytesFunction() {
    }

    @Override
    public final Object apply(Object string) {
        return PackageQueries.toBytes((String) string);
    }
}
