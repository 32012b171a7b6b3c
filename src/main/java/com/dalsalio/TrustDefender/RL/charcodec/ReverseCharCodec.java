/*
 * Decodes a string by moving each character's key backward by three times the shift plus the
 * character's zero-based position. The codec used is the one CharCodecBase.lookup picks for that
 * character. For example, with shift 2 the second character's key drops by 7 before mapChar turns
 * it back into a character. The guard fields are changed only by the self-checks and do not affect
 * the decoded text.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class ReverseCharCodec extends CharCodec {
    public static int fieldOne;
    public static int fieldTwo;
    public static int fieldFifty;
    public static int guardTarget = 0;
    static {
        fieldTwo = 2;
        fieldOne = 1;
        fieldFifty = 50;
    }

    public static int fortyThree() {
        return 43;
    }
    public ReverseCharCodec() {
    }

    @Override
    public String decode(String s, char shift) {
        int length = s.length();
        int[] dec = new int[length];
        // Self-check that only updates the guard fields
        if ((fieldOne + fieldFifty) * fieldFifty % fieldTwo != guardTarget) {
            fieldFifty = fortyThree();
            guardTarget = fortyThree();
        }
        CharIterator it = new CharIterator(s);
        int j = 0;

        while (it.hasNext()) {
            int ch = it.next();
            CharCodecBase codec = CharCodecBase.lookup(ch);
            int keyed = (codec.keyOf(ch));
            if ((fieldOne + fieldFifty) * fieldFifty % fieldTwo != 0) {
                fieldFifty = 37;
                guardTarget = fortyThree();
            }

            dec[j] = codec.mapChar(keyed - (shift + shift + shift + j));
            j++;
        }

        return new String(dec, 0, j);
    }
}
