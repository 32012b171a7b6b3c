/*
 * Supplier that holds an Android Context and on each get returns the Boolean from
 * PackageQueries.checkPackageState for it. lastResult is overwritten from counter on each call.
 * counter is never written in this class and stays 1, so both branch tests take the plain path.
 */
package com.welrorel.protection.android;

import android.content.Context;
import com.welrorel.protection.functional.ThrowingSupplier;

final class PackageStateCheck implements ThrowingSupplier {

    private static int lastResult;
    private static int counter = 1;
    private final Context context;

    private PackageStateCheck(Context context) {
        this.context = context;
    }

    public static ThrowingSupplier create(Context context) {
        PackageStateCheck check = new PackageStateCheck(context);
        int current = PackageStateCheck.counter;
        // i is counter + 119, which is 120 with counter 1, so the throw is skipped.
        int i = (current ^ 0x77) + ((current & 0x77) << 1);
        lastResult = i % 128;
        if ((i % 2 != 0 ? 86 : 54) != 54) {
            throw null;
        }
        return check;
    }

    @Override
    public final Object get() {
        try {
            int current = PackageStateCheck.counter;
            int i = current & 0x7d;
            // i1 reduces to counter + 125, which is 126; that is even and selects the else branch.
            int i1 = ((current ^ 0x7d | i) << 1) - ~-((current | 0x7d) & ~i) - 1;
            lastResult = i1 % 128;
            Boolean result;
            if ((i1 % 2 != 0 ? 44 : 0) != 0) {
                result = PackageQueries.checkPackageState(context);
                int i2 = 77 / 0;
            } else {
                result = PackageQueries.checkPackageState(context);
            }
            return result;
        } catch (Throwable thrown) {
            // Anything thrown by the check reaches the caller unchanged, without a throws clause
            // on get.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
