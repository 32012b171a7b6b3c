/*
 * Keeps one shared function that returns the token string ChallengeFlow.tokenValue reads from a
 * ChallengeResult. getInstance changes only cursor, while apply starts from sequence.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ChallengeResult;

final class ModelToStringConverter implements UnaryFunction {

    private static final ModelToStringConverter instance = new ModelToStringConverter();

    // Obfuscation counters, mixed on every call; odd/even results guard a division by zero.
    private static int sequence = 1;
    private static int cursor;

    static {
        int k0 = sequence;
        // k1 is k0 + 71, so loading sets cursor to 72.
        int k1 = (k0 ^ 71) + ((k0 & 71) << 1);
        cursor = k1 % 128;
        boolean odd = k1 % 2 != 0;
    }

    public static UnaryFunction getInstance() {
        int d = sequence;
        int a = d & 83;
        int b = -(-(d | 83));
        int c = ((a | b) << 1) - (a ^ b);
        cursor = c % 128;
        int parity = c % 2;
        ModelToStringConverter result = instance;
        // This replaces the cursor written above; e is d + 105, so from sequence 1 cursor ends at
        // 106.
        int e = d + 106 - 1;
        cursor = e % 128;
        int parity2 = e % 2;
        return result;
    }

    @Override
    public Object apply(final Object arg) {
        int k = sequence;
        int xor = k ^ 75;
        int doubled = (k & 75 | xor) << 1;
        int neg = -xor;
        // mix1 is k + 75; from sequence 1, cursor becomes 76.
        int mix1 = (doubled & neg) + (doubled | neg);
        cursor = mix1 % 128;
        int parity = mix1 % 2;
        String message = ChallengeFlow.tokenValue((ChallengeResult) arg);
        int c = cursor;
        int and = c & 85;
        int or = -(-(c ^ 85 | and));
        // m is c + 85: 76 gives 161, which is odd, so sequence becomes 33 and message is returned;
        // an even m divides by zero after tokenValue has run.
        int m = (and & or) + (or | and);
        sequence = m % 128;
        boolean even = m % 2 == 0;
        if (even) {
            int fault = 47 / 0;
        }
        return message;
    }

    private ModelToStringConverter() {
    }
}
