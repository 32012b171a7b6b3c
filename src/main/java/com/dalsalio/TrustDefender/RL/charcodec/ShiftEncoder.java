package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * Shifts each code point by three times the key plus its position in the input,
 * using the codec responsible for that code point.
 */
public class ShiftEncoder extends ShiftEncoderBase {

    // Counters only touched by the arithmetic check below; they never change a result
    public static int MODULUS = 2;

    public static int counterA = 1;

    public static int counterB = 84;

    public static int counterC = 0;



    @Override
    public String mapChars(final String input, final char key) {
        final int[] dataVar = new int[input.length()];
        final CharIterator sourceItr = new CharIterator(input);
        int cdex = 0;
        while (sourceItr.hasNext()) {
            final int codePoint = sourceItr.nextCodePoint();
            final CharCodecBase codec = CharCodecBase.forCodePoint(codePoint);
            dataVar[cdex] = codec.toChar((key + key + key + cdex + codec.fromChar(codePoint)));
            cdex++;
            if ((counterA + counterB) * counterB % MODULUS != counterC ) {
                counterB = getSixty();
                counterC = 79;
            }
        }
        return new String(dataVar, 0, cdex);
    }

    public static int getSixty() { return 60; }
}
