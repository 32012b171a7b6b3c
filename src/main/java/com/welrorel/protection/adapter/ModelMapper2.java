/*
 * Serves one shared function that casts its argument to ProtectionEvent and returns what
 * ChallengeFlow.wrapEvent makes of it, while the static counters decide which exit apply takes.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ProtectionEvent;

final class ModelMapper2 implements UnaryFunction {

    private static final ModelMapper2 instance = new ModelMapper2();

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence;
    private static int cursor = 1;

    static {
        int s = sequence;
        int xor = s & ~77 | ~s & 77;
        int doubled = -(-((s & 77) << 1));
        // n is s + 77, so loading the class from sequence 0 leaves cursor at 77.
        int n = ((xor | doubled) << 1) - (doubled ^ xor);
        cursor = n % 128;
        int parity = n % 2;
    }

    public static UnaryFunction getInstance() {
        int c = cursor;
        int a = (c ^ 125 | c & 125) << 1;
        int b = -(~c & 125 | c & ~125);
        int m = ((a | b) << 1) - (b ^ a);
        int k = sequence = m % 128;
        int parity = m % 2;
        ModelMapper2 i = instance;
        // m above is c + 125 and n is k + 95: from cursor 77, sequence becomes 74 and cursor 41.
        int n = k + 96 - 1;
        cursor = n % 128;
        int parity2 = n % 2;
        return i;
    }

    @Override
    public Object apply(final Object arg) {
        int x = cursor;
        int y = x & ~109 | ~x & 109;
        int m = (x & 109) << 1;
        // k is x + 109; from cursor 41 it is 150, which is even, so the event is wrapped and
        // returned, while an odd k calls wrapEvent and then throws.
        int k = (y ^ m) + ((m & y) << 1);
        sequence = k % 128;
        boolean odd = k % 2 != 0;

        ProtectionEvent event = (ProtectionEvent) arg;
        if (odd) {
            ChallengeFlow.wrapEvent(event);
            throw null;
        }
        return ChallengeFlow.wrapEvent(event);
    }

    private ModelMapper2() {
    }
}
