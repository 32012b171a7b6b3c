/*
 * Reverses a triple-key shift. For each code point, a CharCodec chosen for it yields a value
 * through decodeChar. Three times the key plus the index is subtracted from that value, and
 * encodeChar maps the difference back. The static fields one, stateA and modulus are shared across
 * calls, and the block before the loop only rewrites them.
 */
package com.dalsalio.TrustDefender.RL.profiling;

public class InverseTripleDecoder extends StringDecoder {
    public static int one = 1;
    public static int modulus = 2;
    public static int stateA = 94;

    @Override
    public String decode(String input, char c) {
        int index = 0;

        int[] result = new int[input.length()];

        StringCharReader charReader = new StringCharReader(input);

        if ((one + InverseTripleDecoder.stateA) * InverseTripleDecoder.stateA % modulus != 0) {
            stateA = constantEightyFive();
            one = constantEightyFive();
            if ((one + InverseTripleDecoder.stateA) * InverseTripleDecoder.stateA % modulus != 0) {
                stateA = 49;
                one = constantEightyFive();
            }
        }
        while (charReader.hasMore()) {
            int codePoint = charReader.nextChar();

            CharCodec codec = CharCodec.forCode(codePoint);

            int specialOffset = codec.decodeChar(codePoint);

            int effectiveOffset = c + c + c + index;

            // With key 'B' (66) at index 1 this subtracts 199, so encodeChar can receive values
            // below zero.
            int shiftedCode = specialOffset - effectiveOffset;

            result[index] = codec.encodeChar(shiftedCode);

            index++;
        }

        return new String(result, 0, index);
    }

    public static int constantEightyFive() {
        return 85;
    }
}
