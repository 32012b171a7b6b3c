/*
 * Wraps a throwing supplier and an exception type into a ValueSupplier whose get calls
 * SafeCall.supplyCatching, so a matching exception comes back as an error Result rather than being
 * thrown. The supplier is called again on every get and no result is kept.
 */
package com.welrorel.protection.functional;

final class ResultSupplierImpl implements ValueSupplier {
    // Opaque counter state, stepped on every call.
    private static int lastState;
    private static int nextState = 1;
    private final ThrowingSupplier supplier;
    /**
     * Exceptions whose class is assignable to this one become error Results; others propagate,
     * checked ones wrapped in RuntimeException by SafeCall.
     */
    private final Class exceptionType;

    public static ValueSupplier create(ThrowingSupplier supplier, Class exceptionType) {
        ResultSupplierImpl resultSupplierImpl = new ResultSupplierImpl(supplier, exceptionType);
        int state = lastState;
        int both = state & 0x6d;
        int either = -(-(state ^ 0x6d | both));
        int next = ((both | either) << 1) - (either ^ both);
        nextState = next % 128;
        return resultSupplierImpl;
    }

    @Override
    public final Object get() {
        int state = lastState;
        // next is state + 77 (0x4d): twice state|0x4d minus state^0x4d, so a state of 2 gives 79.
        int next = ((state | 0x4d) << 1) - (~state & 0x4d | state & ~0x4d);
        nextState = next % 128;
        if (next % 2 == 0) {
            SafeCall.supplyCatching(this.supplier, this.exceptionType);
            throw null;
        }
        Result result = SafeCall.supplyCatching(this.supplier, this.exceptionType);
        int current = nextState;
        int xored = current ^ 0x1f;
        int doubled = (current & 0x1f | xored) << 1;
        int negated = -xored;
        int after = (doubled & negated) + (doubled | negated);
        lastState = after % 128;
        return result;
    }

    private ResultSupplierImpl(ThrowingSupplier supplier, Class exceptionType) {
        this.supplier = supplier;
        this.exceptionType = exceptionType;
    }
}
