package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ProtectionFault;

/**
 * Wraps one Supplier so that an exception passed to apply is turned into a ProtectionFault by
 * ChallengeFlow.error. Each instance keeps the source it was created with.
 */
final class ExceptionMapper implements UnaryFunction {

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence;
    private static int cursor = 1;

    private final Supplier source;

    private ExceptionMapper(final Supplier source) {
        this.source = source;
    }

    public static UnaryFunction create(final Supplier source) {
        ExceptionMapper mapper = new ExceptionMapper(source);
        int n = sequence + 100 - 1;
        cursor = n % 128;
        boolean z = n % 2 == 0;
        if (z) {
            throw null;
        }
        return mapper;
    }

    @Override
    public Object apply(final Object arg) {
        int c = cursor;
        int a = c & 17;
        int a1 = a << 1;
        int o = (c | 17) & ~a;
        sequence = (o + a1) % 128;
        boolean ok = ((o + a1) % 2) != 0;
        // The argument must be an Exception. Any other type fails this cast with
        // ClassCastException before ChallengeFlow.error is reached.
        ProtectionFault result = ChallengeFlow.toFailure(source, (Exception) arg);
        int s = sequence;
        int xor = s & ~51 | ~s & 51;
        int doubled = -(-((s & 51) << 1));
        int y = (xor ^ doubled) + ((doubled & xor) << 1);
        cursor = y % 128;
        boolean z = y % 2 == 0;
        if (z) {
            throw null;
        }
        return result;
    }
}
