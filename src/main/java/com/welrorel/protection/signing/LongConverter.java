/*
 * Exposes RequestSigner.signLong as a UnaryFunction singleton, so a boxed Long can go through
 * generic function code and come back signed. getInstance hands out the eagerly built instance,
 * and apply casts its argument and delegates. Every call rewrites the static sequence and index
 * counters, and their parity can make apply throw after signing.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

final class LongConverter implements UnaryFunction {
  private static final LongConverter INSTANCE = new LongConverter();
    private static int sequence = 1;
    private static int index = 0;

    static {
        // Opaque counter bookkeeping; an odd result aborts initialisation.
        int current = sequence;
        int i = (current ^ 0x77) - ~-(-((current & 0x77) << 1)) - 1;
        index = i % 128;
        if ((i % 2 != 0 ? 92 : 49) != 49) {
            throw null;
        }
    }

    /**
     * @return single instance of the converter.
     */
  public static UnaryFunction getInstance() {
        int current = index;
        int i = ((current | 1) << 1) - (current & ~1 | ~current & 1);
        sequence = i % 128;
        int i2 = i % 2;
        LongConverter instance = INSTANCE;
        // This update starts again from the value read on entry, not from the sequence just
        // stored.
        int i3 = current + 68 - 1;
        sequence = i3 % 128;
        int i4 = i3 % 2;
    return instance;
    }

  @Override
  public final Object apply(Object value) {
        int current = sequence;
        int i = (current | 0x47) << 1;
        int i2 = -(~current & 0x47 | current & ~0x47);
        int i3 = ((i | i2) << 1) - (i2 ^ i);
        index = i3 % 128;
        int i4 = i3 % 2 != 0 ? 63 : 14;
        // A non-Long argument fails here with ClassCastException before any signing; a null passes
        // the cast and reaches signLong.
        Long number = (Long) value;
        // Opaque guard: an odd counter aborts after the call.
        if (i4 == 63) {
            // signLong still runs on this path, so any side effects it has take place, but its
            // result is dropped before the NullPointerException.
            RequestSigner.signLong(number);
            throw null;
        }
    return RequestSigner.signLong(number);
    }

  private LongConverter() {
    }
}
