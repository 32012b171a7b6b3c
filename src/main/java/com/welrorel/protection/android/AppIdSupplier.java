/*
 * Defers a PackageQueries.getOptional lookup. create stores an ApplicationInfo and a mapping
 * function, and each get runs the lookup on them and returns the resulting Optional. Both methods
 * also advance the static ints counter and state from each other.
 */
package com.welrorel.protection.android;

import android.content.pm.ApplicationInfo;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.UnaryFunction;

final class AppIdSupplier implements Supplier {
    private static int counter;
    private static int state = 1;
    private final ApplicationInfo applicationInfo;
    private final UnaryFunction function;

    @Override
    public final Object get() {
        int a = state + 2;
        // (a & ~0) is a and (a | -1) is -1, so z is state + 1.
        int z = (a & ~0) + (a | -1);
        counter = z % 128;
        Optional optional;
        // Either branch makes the same getOptional call; the parity of z only picks the copy.
        if ((z % 2 != 0 ? 0 : 1) != 1) {
            optional = PackageQueries.getOptional(this.applicationInfo, this.function);
            int y1 = 0 / 0;
        } else {
            optional = PackageQueries.getOptional(this.applicationInfo, this.function);
        }
        return optional;
    }

    public static Supplier create(ApplicationInfo applicationInfo, UnaryFunction unaryFunction) {
        AppIdSupplier appIdSupplier = new AppIdSupplier(applicationInfo, unaryFunction);
        int a = counter;
        int b = a ^ 91;
        int e = -(-((a & 91) << 1));
        // b + e, summed through or/xor, gives counter + 91 as the new state.
        int f = ((b | e) << 1) - (e ^ b);
        state = f % 128;
        int k = f % 2;
        return appIdSupplier;
    }

    private AppIdSupplier(ApplicationInfo applicationInfo, UnaryFunction unaryFunction) {
        this.applicationInfo = applicationInfo;
        this.function = unaryFunction;
    }
}
