/*
 * Subclass of setFocusedByDefault whose results come from a string decoded in place by
 * ThreeDS2ServiceInstance, which passes each pair of chars through ConfigurationBuilder.valueOf
 * with four fixed char arguments. ThreeDS2Service returns the decoded text interned. values passes
 * that text through the inherited valueOf() object and the one-argument values overload, then
 * wraps the result in a CompletionEvent. Each method also steps the static counters
 * createTransaction and values, kept in 0..127.
 */
package com.albedor.threeds.sdk.infrastructure;

public class ProgressView extends setFocusedByDefault {
    private static int createTransaction = 1;
    private static int values;

    public ProgressView(setTouchDelegate delegate) {
        super(delegate);
    }

    @Override
    public String ThreeDS2Service() {
        String intern;
        // createTransaction becomes (values + 91) % 128 and the later mix works out to counter +
        // 61, so values 0 gives createTransaction 91 and then values 24.
        int sum = values + 92;
        int step = sum - 1;
        createTransaction = step % 128;
        if (step % 2 != 0) {
            intern = ThreeDS2ServiceInstance("").intern();
        } else {
            intern = ThreeDS2ServiceInstance("").intern();
            int trap = 55 / 0;
        }
        int counter = createTransaction;
        int mixed = (counter ^ 0x3e) + ((counter & 0x3e) << 1);
        int next = ((mixed | 0xffffffff) << 1) - ~mixed;
        values = next % 128;
        if (next % 2 != 0) {
            int trap = 51 / 0;
        }
        return intern;
    }

    @Override
    public CompletionEvent values() {
        CompletionEvent event;
        int counter = values;
        int xor = counter ^ 5;
        int doubled = (counter & 5 | xor) << 1;
        int negated = -xor;
        // doubled plus negated equals counter + 5, so createTransaction is first (values + 5) %
        // 128, then replaced below with (values + 99) % 128.
        int step = (doubled ^ negated) + ((doubled & negated) << 1);
        createTransaction = step % 128;
        if (step % 2 == 0) {
            event = CompletionEvent.ThreeDS2Service(values(valueOf()
                    .ThreeDS2Service(ThreeDS2ServiceInstance("").intern())));
            int trap = 97 / 0;
        } else {
            event = CompletionEvent.ThreeDS2Service(values(valueOf()
                    .ThreeDS2Service(ThreeDS2ServiceInstance("").intern())));
        }
        int current = values;
        int next = (current ^ 0x64) + ((current & 0x64) << 1) - 1;
        createTransaction = next % 128;
        int parity = next % 2;
        return event;
    }

    // decodes the string two chars at a time; the first decoded char holds the length
    private static String ThreeDS2ServiceInstance(String str) {
        char[] source = str != null ? str.toCharArray() : null;
        char[] decoded = new char[source.length];
        char[] pair = new char[2];
        int step = createTransaction + 41;
        values = step % 128;
        int parity = step % 2;
        int index = 0;
        // The input length must be even, since each step also reads source[index + 1]; each pair
        // is rewritten in place before being copied out.
        while (index < source.length) {
            pair[0] = source[index];
            int nextIndex = index + 1;
            pair[1] = source[nextIndex];
            ConfigurationBuilder.valueOf(pair, '\u3540', '\uc0f2', '\ufdde', '\ud0f5');
            decoded[index] = pair[0];
            decoded[nextIndex] = pair[1];
            index += 2;
            int loopStep = values + 77;
            createTransaction = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        char length = decoded[0];
        return new String(decoded, 1, length);
    }
}
