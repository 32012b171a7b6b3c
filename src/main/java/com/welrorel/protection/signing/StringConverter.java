/*
 * Exposes RequestSigner.signString as a UnaryFunction singleton, so a String can go through
 * generic function code and come back signed. getInstance returns the eagerly built instance, and
 * apply casts its argument and delegates. Every call also rewrites the static sequence and index
 * counters, and an odd result makes apply throw after the signing call.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

final class StringConverter implements UnaryFunction {
  private static final StringConverter INSTANCE = new StringConverter();
    private static int sequence = 1;
    private static int index = 0;

    static {
        // Opaque counter bookkeeping; an odd result aborts initialisation.
        int current = sequence;
        int i = ((current | 4) << 1) - (current ^ 4);
        // i & ~0 is i, and i | 0xffffffff is -1, so i2 is i minus one.
        int i2 = (i & ~0) + (i | 0xffffffff);
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 79 : 12) != 12) {
            throw null;
        }
    }

    /**
     * @return single instance of the converter.
     */
  public static UnaryFunction getInstance() {
        int current = sequence;
        int i = (current & 0x1d) - ~(current | 0x1d) - 1;
        index = i % 128;
        int i2 = i % 2;
        StringConverter instance = INSTANCE;
        // This second update also starts from the value read on entry and overwrites the index
        // stored above.
        int i3 = ((current | 0x17) << 1) - (current ^ 0x17);
        index = i3 % 128;
        int i4 = i3 % 2;
    return instance;
    }

  @Override
  public final Object apply(Object value) {
        int current = sequence;
        int i = current & 0xf;
        int i2 = -(-(current ^ 0xf | i));
        int i3 = (i & i2) + (i2 | i);
        index = i3 % 128;
        int i4 = i3 % 2 != 0 ? 99 : 39;
        // A non-String argument fails here with ClassCastException before any signing; a null
        // passes the cast and reaches signString.
        String text = (String) value;
        // Opaque guard: an odd counter aborts after the call.
        if (i4 != 39) {
            // The signing call still runs here, but its result is dropped before the
            // NullPointerException.
            RequestSigner.signString(text);
            throw null;
        }
    return RequestSigner.signString(text);
    }

  private StringConverter() {
    }
}
