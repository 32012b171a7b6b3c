/*
 * Decodes a string by mapping each code point through the table chosen for it, shifted back by
 * twice the seed plus its position. The static guard counters are checked once before the loop and
 * again for each character, and they never feed into the decoded text.
 */
package com.dalsalio.TrustDefender.RL.cipher;

public class GuardedShiftDecoder extends CipherBaseThree {
    public static int guardModulus = 2;
    public static int guardExpected;
    public static int guardStep = 1;
    public static int guardValue = 92;

    public GuardedShiftDecoder() {
    }

    public static int guardIncrement() {
        return 1;
    }

    public static int guardDivisor() {
        return 2;
    }

    public static int guardReset() {
        return 90;
    }

    // Shifts each code point back by twice the seed plus its position
    @Override
    public String decode(String encoded, char firstChar) {
        int value = guardValue;
        // (1 + 92) * 92 = 8556 is even, so the remainder is 0 and matches guardExpected's default
        // of 0. Since n * (n + 1) is always even, this reset runs only once guardExpected is
        // nonzero.
        if ((guardIncrement() + value) * guardValue % guardDivisor() != guardExpected) {
            guardValue = guardReset();
            guardExpected = guardReset();
        }
        int[] chars = new int[encoded.length()];
        int offset = 0;
        CharStream iter = new CharStream(encoded);
        while (iter.hasMore()) {
            int i = iter.nextChar();
            BaseCollector table = BaseCollector.lookup(i);
            int current = guardValue;
            if ((guardStep + current) * current % guardModulus != guardExpected) {
                guardValue = guardReset();
                guardExpected = guardReset();
            }
            // With seed 10, position 3 and table offset 50, the table maps 50 - 23 = 27.
            chars[offset] = table.mapToChar(table.offsetOf(i) - (firstChar + firstChar + offset));
            offset++;
        }
        return new String(chars, 0, offset);
    }
}
