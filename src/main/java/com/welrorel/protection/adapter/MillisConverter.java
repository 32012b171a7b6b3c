/*
 * Converts a Long amount in a captured TimeUnit into milliseconds, returned as a Long; create
 * binds the unit and apply does the conversion. getContentLength is never assigned here, so the
 * counter steps are fixed: create sets offset to 1 and apply sets it to 51, then 19.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.UnaryFunction;
import java.util.concurrent.TimeUnit;

final class MillisConverter implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private final TimeUnit unit;

    private MillisConverter(TimeUnit timeUnit) {
        this.unit = timeUnit;
    }

    public static UnaryFunction create(TimeUnit timeUnit) {
        MillisConverter millisConverter = new MillisConverter(timeUnit);
        int i = getContentLength + 1;
        offset = i % 128;
        int i2 = i % 2;
        return millisConverter;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        int i = getContentLength + 51;
        offset = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 1 : 0) != 0) {
            this.unit.toMillis(((Long) obj).longValue());
            throw null;
        }
        // TimeUnit.toMillis clamps overflow to Long.MAX_VALUE or Long.MIN_VALUE; with SECONDS, 5
        // becomes 5000. A null argument fails on unboxing.
        final Long valueOf = Long.valueOf(this.unit.toMillis(((Long) obj).longValue()));
        int state = getContentLength;
        int i3 = state & 19;
        int i4 = state | 19;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        offset = i5 % 128;
        if ((i5 % 2 == 0 ? 1 : i2) == 1) {
            throw null;
        }
        return valueOf;
    }
}
