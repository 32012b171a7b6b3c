/*
 * Decodes a string by mapping each code point through its table, shifted by the first seed plus
 * its position, minus the second seed. The static guard counters are checked for each character
 * and once after decoding, and they never change the decoded text.
 */
package com.dalsalio.TrustDefender.RL.cipher;

public class StringDecoderOffsetBase extends BaseStringDecoder {
    public static int guardModulus = 2;
    public static int guardExpected;
    public static int guardStep = 1;
    public static int guardValue = 10;

    public StringDecoderOffsetBase() {
    }

    public static int guardReset() {
        return 30;
    }

    // Shifts each code point by the first seed plus its position, minus the second seed
    @Override
    public String decodeRange(String encoded, char firstChar, char lastChar) {
        int[] chars = new int[encoded.length()];
        int offset = 0;
        CharStream iter = new CharStream(encoded);
        while (iter.hasMore()) {
            int i = iter.nextChar();
            int current = guardValue;
            if ((guardStep + current) * current % guardModulus != guardExpected) {
                guardValue = guardReset();
                guardExpected = guardReset();
            }
            BaseCollector table = BaseCollector.lookup(i);
            // With seeds 30 and 10, position 1 and table offset 4, the table maps 25.
            chars[offset] = table.mapToChar(((firstChar + offset) + table.offsetOf(i)) - lastChar);
            offset++;
        }
        String decoded = new String(chars, 0, offset);
        int value = guardValue;
        // This check compares to 0 rather than to guardExpected. (1 + 10) * 10 = 110 is even, so
        // the reset is skipped.
        if ((guardStep + value) * value % guardModulus != 0) {
            guardValue = guardReset();
            guardExpected = guardReset();
        }
        return decoded;
    }
}
