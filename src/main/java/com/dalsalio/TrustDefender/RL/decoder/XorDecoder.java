/*
 * Decodes a string by mapping each char to an index with the mapper chosen for it, subtracting
 * twice the seed plus the char's position, and mapping the result back. Checks on the shared
 * static key fields run before and during the loop but only rewrite those fields.
 */
package com.dalsalio.TrustDefender.RL.decoder;

/**
 * Decodes a string by subtracting twice the seed plus the position from each mapped character.
 */
public class XorDecoder extends BaseDecoder {
    public static int stepA = 1;
    public static int key = 0x61;
    public static int modulus = 2;

    public static int altKey() {
        return 71;
    }

    public static int unitStep() {
        return 1;
    }

    @Override
    public String decodeWithSeed(String input, char seed) {
        int currentKey = key;
        if ((stepA + currentKey) * currentKey % modulus != 0) {
            key = altKey();
            stepA = 37;
        }
        int[] buffer = new int[input.length()];
        CharCursor cursor = new CharCursor(input);
        int bufferPos = 0;

        while (cursor.hasNext()) {
            int loopKey = key;
            if ((unitStep() + loopKey) * loopKey % modulus != 0) {
                key = 37;
                stepA = altKey();
            }
            int codePoint = cursor.nextCodePoint();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            int adjusted = mapper.toSupplementaryIndex(codePoint);
            // Example: seed 65 at position 3 with index 140 gives 140 - (65 + 65 + 3) = 7.
            buffer[bufferPos] = mapper.fromSupplementaryIndex(adjusted - (seed + seed + bufferPos));
            bufferPos++;
        }
        return new String(buffer, 0, bufferPos);
    }
}
