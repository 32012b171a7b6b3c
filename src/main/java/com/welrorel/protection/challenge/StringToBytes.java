/*
 * Decodes Base64 text into bytes through ExecutorTask.decodeBase64, via one shared instance;
 * PayloadEncryptor uses it to load its key. Any failure, including the checked EncodingException,
 * is rethrown unchanged rather than wrapped.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.encoding.EncodingException;
import com.welrorel.protection.encoding.ExecutorTask;
import com.welrorel.protection.functional.ThrowingFunction;

final class StringToBytes implements ThrowingFunction<String, byte[], EncodingException> {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int counter = 1;
    private static final StringToBytes INSTANCE = new StringToBytes();
    private static int lastValue;

    static {
        int state = StringToBytes.counter;
        int sum = (state & 0x74) + (state | 0x74);
        // sum is counter + 0x74 and the next step subtracts one, so lastValue starts at 116.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        lastValue = next % 128;
        int parity = next % 2;
    }

    public static ThrowingFunction getInstance() {
        int state = StringToBytes.lastValue;
        // This adds 0x55: from 116 it gives 201, which is odd, so the instance is returned. An
        // even value throws NullPointerException.
        int next = (state & ~0x55 | ~state & 0x55) + ((state & 0x55) << 1);
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return INSTANCE;
    }

    @Override
    public final byte[] apply(String str) {
        try {
            int entryState = StringToBytes.counter;
            int entryShared = entryState & 0x77;
            int entryMixed = -(-(entryState ^ 0x77 | entryShared));
            // This reduces to counter + 0x77.
            int entryNext = ((entryShared | entryMixed) << 1) - (entryMixed ^ entryShared);
            StringToBytes.lastValue = entryNext % 128;
            int entryParity = entryNext % 2;
            byte[] decodeBase64 = ExecutorTask.decodeBase64(str);
            int exitState = StringToBytes.lastValue;
            int exitShared = exitState & 0x2f;
            int exitDoubled = (exitState ^ 0x2f | exitShared) << 1;
            int exitNegated = -((exitState | 0x2f) & ~exitShared);
            int exitNext = (exitDoubled ^ exitNegated) + ((exitNegated & exitDoubled) << 1);
            StringToBytes.counter = exitNext % 128;
            int exitParity = exitNext % 2;
            return decodeBase64;
        } catch (Throwable throwable) {
            // rethrow never returns. The throw keyword only tells the compiler that the catch
            // block ends here.
            throw rethrow(throwable);
        }
    }

    private StringToBytes() {
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes as it is.
        throw (T) thrown;
    }
}
