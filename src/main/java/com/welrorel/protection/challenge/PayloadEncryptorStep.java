/*
 * Adapts PayloadEncryptor.encrypt into a one-argument function bound to one encryptor. That lets
 * the encryption stage sit in a Result.map chain while still using that encryptor's SecureRandom.
 * None of its own state updates has a parity check.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.UnaryFunction;

final class PayloadEncryptorStep implements UnaryFunction<String, byte[]> {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int lastValue;
    private static int counter = 1;
    private final PayloadEncryptor encryptor;

    public static UnaryFunction create(PayloadEncryptor payloadEncryptor) {
        PayloadEncryptorStep payloadEncryptorStep = new PayloadEncryptorStep(payloadEncryptor);
        int state = PayloadEncryptorStep.lastValue;
        int next = (state ^ 0x1b) + ((state & 0x1b) << 1);
        counter = next % 128;
        int parity = next % 2;
        return payloadEncryptorStep;
    }

    @Override
    public final byte[] apply(String str) {
        int entryState = PayloadEncryptorStep.lastValue;
        // Subtracting the complement and one adds the OR term, giving lastValue + 121.
        int entryNext = (entryState & 0x79) - ~-(-(entryState | 0x79)) - 1;
        PayloadEncryptorStep.counter = entryNext % 128;
        int entryParity = entryNext % 2;
        byte[] encrypted = PayloadEncryptor.encrypt(this.encryptor, str);
        int exitState = PayloadEncryptorStep.counter;
        int exitShared = exitState & 0x51;
        int exitMixed = -(-(exitState ^ 0x51 | exitShared));
        // This equals counter + 0x51.
        int exitNext = (exitShared & exitMixed) + (exitMixed | exitShared);
        PayloadEncryptorStep.lastValue = exitNext % 128;
        int exitParity = exitNext % 2;
        return encrypted;
    }

    private PayloadEncryptorStep(PayloadEncryptor payloadEncryptor) {
        this.encryptor = payloadEncryptor;
    }
}
