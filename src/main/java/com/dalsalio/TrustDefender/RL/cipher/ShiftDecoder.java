/*
 * Decodes a string by mapping each code point through its table, shifted forward by the seed plus
 * its position. An empty input gives an empty string.
 */
package com.dalsalio.TrustDefender.RL.cipher;

public class ShiftDecoder extends CipherBaseOne {
    public ShiftDecoder() {
    }

    // Shifts each code point by the seed plus its position
    @Override
    public String decode(String encoded, char firstChar) {
        int[] chars = new int[encoded.length()];
        int offset = 0;
        CodePointIterator iter = new CodePointIterator(encoded);
        while (iter.hasNext()) {
            int i = iter.nextCodePoint();
            CodeTable table = CodeTable.lookup(i);
            // With seed 65, position 2 and table offset 5, the table maps 72.
            chars[offset] = table.mapToChar((firstChar + offset) + table.offsetOf(i));
            offset++;
        }
        return new String(chars, 0, offset);
    }
}
