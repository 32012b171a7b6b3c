/*
 * Returns one shared ThrowingFunction that casts its argument to String and calls
 * MessageDigest.getInstance, rethrowing any failure unwrapped. number is never reassigned, so
 * every parity test here resolves the same way each time.
 */
package com.welrorel.protection.digest;

import com.welrorel.protection.functional.ThrowingFunction;

import java.security.MessageDigest;

// Creates a MessageDigest for the algorithm name it is given.
final class LongHaulBasketPresenter implements ThrowingFunction {
    private static int number = 1;
    private static final LongHaulBasketPresenter INSTANCE = new LongHaulBasketPresenter();
    private static int lastValue;

    static {
        int sum = number + 7;
        lastValue = sum % 128;
        int parity = sum % 2;
    }

    public static ThrowingFunction instance() {
        int key = number;
        // 1 + 125 = 126, which is even, so INSTANCE is returned.
        int sum = (key & 0x7d) + (key | 0x7d);
        lastValue = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return INSTANCE;
    }

    @Override
    public final Object apply(Object o) {
        try {
            int key = number;
            // This reduces to number + 15 = 16, which is even, so marker is 1 and the plain return
            // is taken.
            int sum = (key & ~0xf | ~key & 0xf) - ~-(-((key & 0xf) << 1)) - 1;
            lastValue = sum % 128;
            int marker = sum % 2 != 0 ? 0 : 1;
            String algorithm = (String) o;
            if (marker != 1) {
                MessageDigest.getInstance(algorithm);
                throw null;
            }
            return MessageDigest.getInstance(algorithm);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private LongHaulBasketPresenter() {}

    /**
     * Erasure makes this cast unchecked, so checked exceptions propagate without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
