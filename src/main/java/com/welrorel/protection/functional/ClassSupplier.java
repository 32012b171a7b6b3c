package com.welrorel.protection.functional;

/**
 * Pairs a ThrowingSupplier with a class and resolves both through SafeCall
 * when a value is requested.
 */
final class ClassSupplier implements ValueSupplier {

    private final ThrowingSupplier supplier;
    private final Class type;

    public static ValueSupplier of(final ThrowingSupplier supplier, final Class type) {
        return new ClassSupplier(supplier, type);
    }

    private ClassSupplier(final ThrowingSupplier supplier, final Class type) {
        this.supplier = supplier;
        this.type = type;
    }

    @Override
    public final Object get() {
        // The work is deferred to SafeCall on every call, so the supplier runs again each time and
        // nothing is cached.
        return SafeCall.supplyCatchingInit(supplier, type);
    }
}
