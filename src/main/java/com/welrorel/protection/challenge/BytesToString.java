/*
 * Converts a byte array to Base64 text through one shared instance returned by getInstance. Each
 * of the static initializer, getInstance and apply also rewrites the static ints counter and
 * lastValue with a constant-offset sum mod 128, and throws on the parity it rejects.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.UnaryFunction;

final class BytesToString implements UnaryFunction<byte[], String> {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int counter = 1;
    private static final BytesToString INSTANCE = new BytesToString();
    private static int lastValue;

    static {
        int state = BytesToString.counter;
        int mixed = state & ~0x25 | ~state & 0x25;
        int carry = (state & 0x25) << 1;
        // The XOR and shifted-AND pair adds its operands, so next is counter + 0x25: from the
        // starting 1 that is 38. It is even, so lastValue becomes 38 and nothing is thrown.
        int next = (mixed ^ carry) + ((carry & mixed) << 1);
        lastValue = next % 128;
        if ((next % 2 != 0 ? 53 : 50) == 53) {
            throw null;
        }
    }

    public static UnaryFunction getInstance() {
        int state = lastValue;
        int sum = (state ^ 0x3e) + ((state & 0x3e) << 1);
        // OR-ing with all ones gives -1, so this is sum minus 1. That makes next lastValue + 61,
        // and an even result reaches the divide-by-zero branch.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        int reduced = next % 128;
        counter = reduced;
        BytesToString instance;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            instance = BytesToString.INSTANCE;
        } else {
            instance = BytesToString.INSTANCE;
            int trap = 63 / 0;
        }
        int exitNext = (reduced & 0x78) + (reduced | 0x78) - 1;
        lastValue = exitNext % 128;
        int exitParity = exitNext % 2;
        return instance;
    }

    @Override
    public final String apply(byte[] bytes) {
        String str = new String(org.apache.commons.codec.binary.Base64.encodeBase64(bytes));
        int state = lastValue;
        int mixed = state ^ 0x6f;
        // This reduces to lastValue + 0x6f. An even value throws ArithmeticException after
        // encoding but before the string is returned.
        int next = ((state & 0x6f | mixed) << 1) - mixed;
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int trap = 83 / 0;
        }
        return str;
    }

    private BytesToString() {
    }
}
