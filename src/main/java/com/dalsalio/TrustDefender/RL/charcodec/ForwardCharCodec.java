/*
 * Decodes a string one character at a time. Each character picks its codec through
 * CharCodecBase.lookup, which gives the character's key; the key is moved forward by the shift
 * plus the character's position, and the codec maps the result back. The guard fields do not
 * affect the result.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class ForwardCharCodec extends CharCodec {
    public static int fieldTwo;
    public static int one() {
        return 1;
    }
    public static int fieldOne;
    public static int fieldFifty;
    public static int guardTarget = 0;

    public static int two() {
        return 2;
    }
    public static int ninetyEight() {
        return 98;
    }
    static {
        fieldTwo = two();
        fieldOne = one();
        fieldFifty = 50;
    }

    public ForwardCharCodec() {
    }

    @Override
    public String decode(String s, char shift) {
        int length = s.length();
        // Self-check that only updates the guard fields
        if ((one() + fieldFifty) * fieldFifty % two() != guardTarget) {
            fieldFifty = ninetyEight();
            guardTarget = 94;
        }
        CharCodecBase codec;
        int[] dec = new int[length];
        CharIterator it = new CharIterator(s);
        int j = 0;

        while (it.hasNext()) {
            int ch = it.next();
            codec = CharCodecBase.lookup(ch);
            // dec[j++] bumps j before the right side is evaluated, so j - 1 is the zero-based
            // position; e.g. with shift 3 the second character's key grows by 4.
            dec[j++] = codec.mapChar(codec.keyOf(ch) + shift + j - one());
        }

        // The ints are taken as code points, and j counts how many were produced.
        return new String(dec, 0, j);
    }
}
