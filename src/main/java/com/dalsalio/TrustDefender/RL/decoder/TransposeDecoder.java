/*
 * Decodes a string by mapping each char to an index through the mapper chosen for it, adding the
 * first key and the char's position, subtracting the second key and mapping the sum back. Each
 * input char yields exactly one output value, so a buffer the length of the input always suffices;
 * the static counter checks run alongside but never feed into the output.
 */
package com.dalsalio.TrustDefender.RL.decoder;

/**
 * Decodes a string by shifting each mapped character by the first key plus its position,
 * minus the second key.
 */
public class TransposeDecoder extends BaseStringDecoder {
    public static int counter = 92;
    public static int step = 1;
    public static int modulus = 2;
    public static int accumulator;

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int ninety() {
        return 90;
    }

    @Override
    public String decodeWithKeyPair(String obscured, char key1, char key2) {
        if (((counter * (one() + counter)) % two()) != accumulator) {
            counter = ninety();
            accumulator = ninety();
        }
        int[] outputBuffer = new int[obscured.length()];
        CharCursor iterator = new CharCursor(obscured);
        int outputIndex = 0;

        while (iterator.hasNext()) {
            int currentPoint = iterator.nextCodePoint();
            CodePointMapper mapper = CodePointMapper.forCodePoint(currentPoint);
            int offsetCode = mapper.toSupplementaryIndex(currentPoint);
            if (((counter * (step + counter)) % modulus) != accumulator) {
                counter = ninety();
                accumulator = ninety();
            }

            // Example: key1 97, key2 99, position 2 and index 10 give 97 + 2 + 10 - 99 = 10.
            int decodedChar = key1 + outputIndex + offsetCode - key2;
            outputBuffer[outputIndex++] = mapper.fromSupplementaryIndex(decodedChar);
        }

        return new String(outputBuffer, 0, outputIndex);
    }
}
