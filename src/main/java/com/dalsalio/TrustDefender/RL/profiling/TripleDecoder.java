/*
 * Adds three times the key plus the index to each code point's decodeChar value from a CharCodec
 * chosen for it, then encodes the sum with that codec. The static fields one, stateA, stateB and
 * modulus are shared by all calls. The two checks at the top of each loop pass only rewrite those
 * fields and never reach the computed text.
 */
package com.dalsalio.TrustDefender.RL.profiling;

public class TripleDecoder extends StringDecoder {

    public static int one = 1;
    public static int stateA = 49;
    public static int stateB;

    @Override
    public String decode(String input, char c) {
        int index = 0;

        int[] result = new int[input.length()];

        StringCharReader charReader = new StringCharReader(input);

        while (charReader.hasMore()) {
            // On first use, (1 + 49) * 49 % 2 is 0, which equals stateB's default of 0, so these
            // fields stay as they are until another write alters them.
            if ((one + TripleDecoder.stateA) * TripleDecoder.stateA % modulus != TripleDecoder.stateB) {
                stateA = 40;
                stateB = constantNinetySeven();
            }
            if ((one + TripleDecoder.stateA) * TripleDecoder.stateA % modulus != zero()) {
                stateA = 63;
                one = 42;
            }
            int codePoint = charReader.nextChar();

            CharCodec codec = CharCodec.forCode(codePoint);

            int specialOffset = codec.decodeChar(codePoint);

            // Key 'A' (65) at index 2 adds 197.
            int effectiveOffset = c + c + c + index;

            int shiftedCode = effectiveOffset + specialOffset;

            result[index] = codec.encodeChar(shiftedCode);

            index++;
        }

        return new String(result, 0, index);
    }

    /**
     * Although declared below decode, this static field is initialized during class
     * initialization, before any instance's decode can run.
     */
    public static int modulus = 2;

    public static int constantNinetySeven() {
        return 97;
    }

    public static int zero() {
        return 0;
    }

}
