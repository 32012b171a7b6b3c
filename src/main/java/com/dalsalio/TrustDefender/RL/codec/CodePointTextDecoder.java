package com.dalsalio.TrustDefender.RL.codec;

/**
 * Decodes a string of code points, shifting each back by the specified key
 * plus its position in the string while keeping it within its own range.
 */
public class CodePointTextDecoder extends TextDecoder {

    @Override
    public String decodeText(String input, char key) {
        int[] result = new int[input.length()];
        CodePointReader reader = new CodePointReader(input);
        int i = 0;

        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharRangeCodec codec = CharRangeCodec.forCodePoint(codePoint);
            result[i] = codec.addOffset(codec.subtractOffset(codePoint) - (key + i));
            if ((seedTen + seedOne) * seedTen % seedTwo != state) {
                seedTen = thirtyTwo();
                state = 0x20;
            }
            i += 1;
            if ((seedTen + seedOne) * seedTen % seedTwo != state) {
                seedTen = 7;
                state = 0x20;
            }
        }

        return new String(result, 0, i);
    }

    public static int state = 0;

    public static int seedTen = 10;
    public static int seedOne = 1;
    public static int seedTwo = 2;

    public static int thirtyTwo() {
        return 0x20; // 32
    }
}
