/*
 * Exposes MessageDigest.getInstance as a shared ThrowingFunction singleton: apply casts its
 * argument to String and lets checked exceptions escape unwrapped through rethrow. lastValue is
 * never reassigned, so its parity tests resolve the same way on every call.
 */
package com.welrorel.protection.digest;

import com.welrorel.protection.functional.ThrowingFunction;

import java.security.MessageDigest;

// Creates a MessageDigest for the algorithm name it is given.
final class Deferred implements ThrowingFunction {
    private static int lastValue = 1;
    private static final Deferred WITH = new Deferred();
    private static int nextValue;

    static {
        int key = lastValue;
        // With lastValue at 1 this is 1 + 109 = 110, which is even, so class initialization
        // completes.
        int sum = (key & 0x6d) + (key | 0x6d);
        nextValue = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
    }

    public static ThrowingFunction instance() {
        int key = lastValue;
        int increased = key + 124;
        int sum = (increased & ~0) + (increased | 0xffffffff);
        nextValue = sum % 128;
        int parity = sum % 2;
        Deferred instance = WITH;
        int sum2 = key + 123;
        nextValue = sum2 % 128;
        int parity2 = sum2 % 2;
        return instance;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            // This is always 120, so marker is 85 and the plain return is taken.
            int sum = lastValue + 120 - 1;
            nextValue = sum % 128;
            int marker = sum % 2 != 0 ? 95 : 85;
            String str = (String) obj;
            if (marker != 85) {
                MessageDigest.getInstance(str);
                throw null;
            }
            return MessageDigest.getInstance(str);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private Deferred() {}

    /**
     * The cast is erased, so checked exceptions such as NoSuchAlgorithmException pass through
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
