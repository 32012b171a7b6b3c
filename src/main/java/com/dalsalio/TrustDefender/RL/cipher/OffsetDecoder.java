/*
 * Decodes a string by walking its characters. Each one becomes an offset within its character
 * range, then has three times the shift plus its position subtracted, and is wrapped back into
 * that range. The static guard fields are rewritten along the way, but they never feed the output.
 */
package com.dalsalio.TrustDefender.RL.cipher;

public class OffsetDecoder extends CipherBaseThree {
    public static int guardB = 0;
    public static int guardC = 51;
    public static int modulus = 2;
    public static int guardD = 1;

    public static int offsetBase() {
        return 76;
    }

    @Override
    public String decode(String cipher, char shift) {
        int[] chars = new int[cipher.length()];
        CharStream stream = new CharStream(cipher);
        int previousC = guardC;

        if ((offsetBase() + guardD) * offsetBase() % modulus != guardB) {
            guardC = 47;
            guardB = offsetBase();
        }
        if ((guardD + previousC) * previousC % modulus != 0) {
            guardC = offsetBase();
            guardD = offsetBase();
        }
        int decodedIndex = 0;
        while (stream.hasMore()) {
            int encodedChar = stream.nextChar();
            CharRangeMapper mapper = CharRangeMapper.forCodePoint(encodedChar);
            int unmappedValue = mapper.toBase(encodedChar);
            int pos = decodedIndex;
            // With shift 2 at position 1, this subtracts 2+2+2+1 = 7, so one input character
            // decodes differently at each position.
            chars[decodedIndex] = mapper.mapChar(unmappedValue - (shift + shift + shift + pos));
            ++decodedIndex;
        }

        return new String(chars, 0, decodedIndex);
    }
}
