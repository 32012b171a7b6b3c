/*
 * Returns the object if it is non-null, otherwise the supplier's result; throws
 * NullPointerException if the supplier or its result is null.
 */
package com.ixtabex.network.model;

import java.util.Objects;
import java.util.function.Supplier;

public final class ObjectDefaults {
    public static Object requireNonNullElseGet(Object obj, Supplier supplier) {
        return obj != null?obj:Objects.requireNonNull(Objects.requireNonNull(supplier, "supplier").get(), "supplier.get()");
    }

}
