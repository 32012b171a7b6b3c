/*
 * Exposes RequestSigner.signBytes as a UnaryFunction, so an Iterable argument comes back as a
 * signed byte array from one shared instance. Callers get the instance from getInstance and then
 * call apply. Each call also rewrites the static sequence and index counters. Only their parity
 * matters, and it decides whether getInstance throws; it never changes the returned bytes.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

final class IterableBytesConverter implements UnaryFunction {
  /**
   * Built eagerly during class initialisation, before the counter fields below are assigned.
   */
  private static final IterableBytesConverter INSTANCE = new IterableBytesConverter();
    private static int sequence = 1;
    private static int index = 0;

    static {
        // Opaque counter bookkeeping.
        int current = index;
        int i = current & 0x27;
        int i2 = (current | 0x27) & ~i;
        int i3 = i << 1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        sequence = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * @return single instance of the converter.
     */
  public static UnaryFunction getInstance() {
        int current = index;
        int i = current & ~0x7d | ~current & 0x7d;
        int i2 = (current & 0x7d) << 1;
        int i3 = (i & i2) + (i2 | i);
        sequence = i3 % 128;
        // Opaque guard: an even counter aborts.
        if ((i3 % 2 == 0 ? 0 : 1) == 0) {
            // Throwing null raises a NullPointerException, so this path returns no instance.
            throw null;
        }
        return INSTANCE;
    }

  @Override
  public final Object apply(Object value) {
        int current = index;
        int i = ((current | 0x26) << 1) - (current ^ 0x26) - 1;
        sequence = i % 128;
        int i2 = i % 2;
        // The raw cast throws ClassCastException for a non-Iterable argument; a null passes the
        // cast and goes on to signBytes.
        byte[] bytes = RequestSigner.signBytes((Iterable) value);
        int later = index;
        // This update runs after signing, so it cannot affect the bytes returned.
        int i3 = (later ^ 0x35) + ((later & 0x35) << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
    return bytes;
    }

  private IterableBytesConverter() {
    }
}
