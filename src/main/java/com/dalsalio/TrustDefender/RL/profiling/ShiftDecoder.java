/*
 * Adds the key plus each character's index to the value a CharCodec's decodeChar gives for that
 * code point, then encodes the sum with the same codec. The static fields stateA, guard, stateB
 * and seedA are shared by all calls. The two checks inside the loop only update those fields and
 * run after shiftedCode is fixed, so they leave the output unchanged.
 */
package com.dalsalio.TrustDefender.RL.profiling;

public class ShiftDecoder extends StringDecoder {

    public static int stateA = 47;
    public static int guard;
    public static int stateB = 1;

    public static int seedA = 2;

    public static int constantNinety() {
        return 90;
    }

    @Override
    public String decode(String input, char c) {
        int index = 0;

        int[] result = new int[input.length()];

        StringCharReader charReader = new StringCharReader(input);

        while (charReader.hasMore()) {
            int codePoint = charReader.nextChar();

            CharCodec codec = CharCodec.forCode(codePoint);

            int specialOffset = codec.decodeChar(codePoint);

            // At index 4 with key 'a' (97), the shift is 101.
            int effectiveOffset = c + index;

            int shiftedCode = effectiveOffset + specialOffset;

            int sum = (stateA + ShiftDecoder.stateB);
            if ((sum * stateA) % seedA != guard) {
                stateA = 86;
                guard = 39;
            }

            result[index] = codec.encodeChar(shiftedCode);

            final int intCodePoint = constantNinety();
            // With stateB at 1 and seedA at 2, (90 + 1) * 90 is even, so stateB keeps its value.
            if ((intCodePoint + ShiftDecoder.stateB) * intCodePoint % seedA != 0) {
                stateB = 3;
            }

            index++;
        }

        return new String(result, 0, index);
    }
}
