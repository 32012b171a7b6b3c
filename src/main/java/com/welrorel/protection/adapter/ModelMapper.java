/*
 * Shared singleton whose apply casts its argument to ProtectionFault and returns the
 * ProtectionEvent built by ChallengeFlow.toFailedEvent. offset is never assigned in this class and
 * stays 1, so each counter step writes a fixed value to getContentLength: 50 at class setup, 28 in
 * getInstance, then 88 and 44 in apply.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ProtectionEvent;
import com.welrorel.protection.model.ProtectionFault;

final class ModelMapper implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private static final ModelMapper INSTANCE = new ModelMapper();

    static {
        int mixed = (offset + 51 - 1 - 1);
        getContentLength = mixed % 128;
        if ((mixed % 2 != 0 ? 14 : 95) != 95) {
            int i = 32 / 0;
        }
    }

    private ModelMapper() {
    }

    /**
     * Returns INSTANCE; from offset 1 the bit steps add 27, giving 28, which is even.
     */
    public static UnaryFunction getInstance() {
        int i = offset;
        int i1 = i & 27;
        int i2 = (i | 27) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        getContentLength = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return INSTANCE;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        int i = offset;
        int i2 = (i ^ 87) - ~-(-((i & 87) << 1)) - 1;
        getContentLength = i2 % 128;
        int i3 = i2 % 2;
        // A non-ProtectionFault argument fails the cast with ClassCastException before
        // toFailedEvent runs.
        ProtectionEvent event = ChallengeFlow.toFailedEvent((ProtectionFault) obj);
        int i4 = offset;
        int i5 = i4 & 43;
        int i6 = -(-(i4 | 43));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        getContentLength = i7 % 128;
        int i8 = i7 % 2;
        return event;
    }
}
