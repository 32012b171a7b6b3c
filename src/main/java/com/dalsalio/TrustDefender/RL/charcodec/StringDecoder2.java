/*
 * Decodes a string by passing each character through the codec that CharCodecBase.forChar picks
 * for it. The codec's lift is removed, the position and offsetChar minus baseChar are added, and
 * the codec wraps the sum back into its range.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class StringDecoder2 extends DecoderBase {

    public static int counterA = 18;
    public static int counterB = 1;
    public static int counterC = 2;
    public static int counterD = 0;

    public static int getCounterSeedC() {
        return 50;
    }

    public static int getCounterSeedD() {
        return 2;
    }

    @Override
    public String decodeString(final String encodedString, final char offsetChar, final char baseChar) {
        final int size = encodedString.length();
        int counter = 0;

        if ((counterA + counterB) * counterA % getCounterSeedD() != counterD) {
            StringDecoder2.counterA = 56;
            StringDecoder2.counterD = getCounterSeedC();
            if ((counterA + counterB) * counterA % counterC != counterD) {
                StringDecoder2.counterA = getCounterSeedC();
                StringDecoder2.counterD = 89;
            }
        }

        final int[] result = new int[size];

        final CharIterator iterator = new CharIterator(encodedString);
        while (iterator.hasNext()) {
            final int iChar = iterator.nextChar();
            final CharCodecBase codec = CharCodecBase.forChar(iChar);
            final int codecRelatedShift = codec.unshiftChar(iChar);
            // With the modular codec, 300 at index 0 with offsetChar 'a' and baseChar 'A' gives
            // 173 + 97 + 0 - 65 = 205, which is wrapped to 332.
            final int shift = offsetChar + counter + codecRelatedShift - baseChar;
            result[counter++] = codec.shiftChar(shift);
        }

        // The ints are code points, and counter limits the string to the filled slots.
        return new String(result, 0, counter);
    }
}
