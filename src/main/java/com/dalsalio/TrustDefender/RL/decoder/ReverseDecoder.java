/*
 * Decodes a string by shifting each code point forward inside its mapper's range by the key plus
 * the code point's position, wrapping at the end of the range. A mapper is picked for each code
 * point through CodePointMapper.forCodePoint, so different code points may use different ranges.
 */
package com.dalsalio.TrustDefender.RL.decoder;

/**
 * Decoder for obfuscated strings.
 */
public class ReverseDecoder extends BaseDecoder {

    public static int seedA = 96;
    public static int stepA = 1;
    public static int modulus = 2;
    public static int offset;

    public static int sixtyOne() {
        return 61;
    }

    @Override
    public String decodeChars(String data, char key) {
        int[] codePoints = new int[data.length()];
        int position = 0;

        CharCursor dataIterator = new CharCursor(data);

        while (dataIterator.hasNext()) {

            int check = (seedA + stepA) * seedA % modulus;
            if (check != offset) {
                seedA = 25;
                offset = sixtyOne();
                if ((stepA + seedA) * seedA % modulus != 0) {
                    seedA = sixtyOne();
                    offset = sixtyOne();
                }
            }
            int codePoint = dataIterator.next();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            int index = mapper.toSupplementaryIndex(codePoint);

            // With a mapper whose index is codePoint - 2048, key 5 at position 2 turns 3000 into
            // index 952, then 959, then 3007.
            codePoints[position] = mapper.fromSupplementaryIndex(key + position + index);
            position++;
        }
        return new String(codePoints, 0, position);
    }

}
