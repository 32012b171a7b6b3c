package com.welrorel.protection.functional;

/**
 * Pairs a ThrowingFunction with a class and resolves both through SafeCall
 * for each applied input.
 */
final class ResolvingFunction implements UnaryFunction {

    private final ThrowingFunction supplier;
    private final Class type;

    /**
     * No arguments are checked here; null values are carried through to SafeCall.
     */
    public static UnaryFunction of(final ThrowingFunction supplier, final Class type) {
        return new ResolvingFunction(supplier, type);
    }

    private ResolvingFunction(final ThrowingFunction supplier, final Class type) {
        this.supplier = supplier;
        this.type = type;
    }

    @Override
    public final Object apply(final Object from) {
        // Each input is passed through SafeCall together with the stored function and class, so
        // one instance can serve many inputs.
        return SafeCall.applyCatching(supplier, type, from);
    }
}
