/*
 * Decodes a string by moving each code point backward within its mapper's range by three times the
 * key plus its position. This is the opposite direction to ReverseDecoder's forward shift, and the
 * key is tripled. Each step converts the code point to an index, subtracts, and maps the result
 * back with wrap-around.
 */
package com.dalsalio.TrustDefender.RL.decoder;

/**
 * Decoder for obfuscated strings.
 */
public class RotateDecoder extends BaseDecoder {

    public static int seedA = 52;
    public static int stepA = 1;
    public static int offset;

    public static int one() {
        return 1;
    }

    public static int modulus() {
        return 2;
    }

    public static int thirtySix() {
        return 36;
    }

    @Override
    public String decodeChars(String data, char key) {
        int[] codePoints = new int[data.length()];
        int position = 0;

        CharCursor dataIterator = new CharCursor(data);

        int step = thirtySix() + stepA;
        while (dataIterator.hasNext()) {

            int codePoint = dataIterator.next();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            int index = mapper.toSupplementaryIndex(codePoint);

            // Key 2 at position 1 takes index 952 to 945. A negative result wraps through
            // fromSupplementaryIndex, so index 3 minus 7 gives -4 and, with the 2048-based mapper,
            // 65532.
            codePoints[position] = mapper.fromSupplementaryIndex(index - 3*key - position);
            position++;
            // step, calcNextOffset and check only feed the offset updates below; the decoded
            // output does not use them.
            int calcNextOffset = step * thirtySix();
            int check = calcNextOffset % modulus();

            if ((seedA + one()) * seedA % modulus() != offset) {
                seedA = thirtySix();
                offset = thirtySix();
            }
            if (check != offset) {
                offset = thirtySix();
            }
        }
        return new String(codePoints, 0, position);
    }
}
