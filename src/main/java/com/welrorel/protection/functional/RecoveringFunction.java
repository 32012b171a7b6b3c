/*
 * Chains a Result-returning function with an error mapper: apply wraps its input in a Result,
 * flat-maps it through source and then maps any error through handler, so a failure of type D
 * leaves as one of type E. Objects are built through withHandler, as the constructor is private.
 */
package com.welrorel.protection.functional;

public final class RecoveringFunction<F, T, D extends Exception, E extends Exception> implements UnaryFunction {
    // Opaque counter state, stepped on every call.
    private static int lastValue;
    private static int nextValue = 1;
    private final UnaryFunction<F, Result<T, D>> source;
    /**
     * Converts source's error type D into the E carried by the returned Result.
     */
    private final UnaryFunction<? super D, E> handler;

    private RecoveringFunction(UnaryFunction<F, Result<T, D>> source, UnaryFunction<? super D, E> handler) {
        this.source = source;
        this.handler = handler;
    }

    public static <F, T, D extends Exception, E extends Exception> UnaryFunction<F, Result<T, E>> withHandler(UnaryFunction<F, Result<T, D>> source, UnaryFunction<? super D, E> handler) {
        RecoveringFunction recoveringFunction = new RecoveringFunction<>(source, handler);
        int state = lastValue;
        int both = state & 0x4f;
        int either = (state | 0x4f) & ~both;
        int carry = -(-(both << 1));
        int next = ((either | carry) << 1) - (either ^ carry);
        nextValue = next % 128;
        return recoveringFunction;
    }

    @Override
    public final Object apply(Object input) {
        int step = lastValue + 79;
        nextValue = step % 128;
        // The cast to F is unchecked and erased, so an argument of the wrong type is not caught
        // here but only where source uses it.
        Result result = Result.<F, D>of((F) input).flatMap(this.source).mapError(this.handler);
        int state = lastValue;
        int xored = state & ~0x69 | ~state & 0x69;
        int carry = (state & 0x69) << 1;
        int next = ((xored | carry) << 1) - (carry ^ xored);
        nextValue = next % 128;
        if (next % 2 == 0) {
            int trap = 27 / 0;
        }
        return result;
    }
}
