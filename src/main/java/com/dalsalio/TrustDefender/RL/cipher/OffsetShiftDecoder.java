/*
 * Decodes a string by mapping each code point through its table, shifted forward by both seeds
 * plus its position. Only the filled prefix of the array becomes the result.
 */
package com.dalsalio.TrustDefender.RL.cipher;

public class OffsetShiftDecoder extends CipherBaseTwo {
    public OffsetShiftDecoder() {
    }

    // Shifts each code point by both seeds plus its position
    @Override
    public String decodeRange(String encoded, char firstChar, char lastChar) {
        int[] chars = new int[encoded.length()];
        int offset = 0;
        CodePointIterator iter = new CodePointIterator(encoded);
        while (iter.hasNext()) {
            int i = iter.nextCodePoint();
            CodeTable table = CodeTable.lookup(i);
            // With seeds 10 and 20, position 2 and table offset 5, the table maps 37.
            chars[offset] = table.mapToChar((firstChar + offset + table.offsetOf(i)) + lastChar);
            offset++;
        }
        return new String(chars, 0, offset);
    }
}
