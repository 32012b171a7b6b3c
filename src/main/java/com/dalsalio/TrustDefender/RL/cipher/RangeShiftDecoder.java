package com.dalsalio.TrustDefender.RL.cipher;

public class RangeShiftDecoder extends CipherBaseTwo {
    public RangeShiftDecoder() {
    }

    // Shifts each code point by the first seed plus its position, minus the second seed
    @Override
    public String decodeRange(String encoded, char firstChar, char lastChar) {
        int[] chars = new int[encoded.length()];
        int offset = 0;
        CodePointIterator iter = new CodePointIterator(encoded);
        while (iter.hasNext()) {
            int i = iter.nextCodePoint();
            CodeTable table = CodeTable.lookup(i);
            chars[offset] = table.mapToChar((firstChar + offset + table.offsetOf(i)) - lastChar);
            offset++;
        }
        return new String(chars, 0, offset);
    }
}
