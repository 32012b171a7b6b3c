/*
 * Wraps any Iterable as a function returning its iterator, shared as one stateless instance; an
 * input that is not Iterable fails the cast.
 */
package com.welrorel.protection.functional;

final class IteratorFunction implements UnaryFunction {

    private static final IteratorFunction INSTANCE = new IteratorFunction();

    public static UnaryFunction getInstance() {
        return INSTANCE;
    }

    private IteratorFunction() {}

    @Override
    public final Object apply(final Object from) {
        final Iterable iterable = (Iterable) from;
        return iterable.iterator();
    }
}
