/*
 * Function that casts its argument to PackageInfo and returns the version code that
 * PackageQueries.versionCode derives from it, through one shared instance.
 */
package com.welrorel.protection.android;

import android.content.pm.PackageInfo;
import com.welrorel.protection.functional.Function;

final class PackageVersionFunction implements Function {
    private static final PackageVersionFunction INSTANCE = new PackageVersionFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    private PackageVersionFunction() {
    }

    @Override
    public final Object apply(Object info) {
        return PackageQueries.versionCode((PackageInfo) info);
    }
}
