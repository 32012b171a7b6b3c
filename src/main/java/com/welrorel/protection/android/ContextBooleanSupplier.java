/*
 * Wraps a Context in a Provider that, on each get, calls PackageQueries.hasFeature for that
 * context and returns its result. Any throwable from that call is rethrown unchanged, checked ones
 * included, even though get declares none.
 */
package com.welrorel.protection.android;

import android.content.Context;
import com.welrorel.protection.functional.Provider;

final class ContextBooleanSupplier implements Provider {
    private final Context context;

    public static Provider create(Context context) {
        return new ContextBooleanSupplier(context);
    }

    private ContextBooleanSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        try {
            return PackageQueries.hasFeature(context);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that the interface method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
