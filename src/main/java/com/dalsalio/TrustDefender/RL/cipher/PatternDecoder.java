/*
 * Maps each code point of the input through a BaseCollector picked for that code point and builds
 * the result from the encoded values. The static seed fields are shared by every call and every
 * instance. The checks on those fields only reassign them and never change the returned text.
 */
package com.dalsalio.TrustDefender.RL.cipher;

public class PatternDecoder extends CipherBaseThree {

    public static int seedA = 90;
    public static int seedB = 1;

    public static int modulus = 2;

    @Override
    public String decode(String input, char c) {
        int count = 0;

        int[] decoded = new int[input.length()];

        CharStream stream = new CharStream(input);

        if (((seedA + one()) * seedA) % modulus != 0) {
            seedA = 52;
            seedB = fiftyThree();
        }

        while (stream.hasMore()) {
            int codePoint = stream.nextChar();

            BaseCollector collector = BaseCollector.forCode(codePoint);

            int charOffset = collector.offsetOf(codePoint);
            // Shift by three times the key plus the position in the string.
            int value = c + c + c + count + charOffset;
            // With key 'A' (65) at index 2, value is 197 plus the collector's offset for the code
            // point.
            decoded[count] = collector.encodeChar(value);
            int fiftyThree = fiftyThree();
            if (((seedB + fiftyThree) * fiftyThree) % modulus != 0) {
                seedB = fiftyThree();
            }
            count++;
        }

        // count rises once per code point read, so only that filled prefix of decoded becomes the
        // String.
        return new String(decoded, 0, count);
    }

    public static int one() {
        return 1;
    }

    public static int fiftyThree() {
        return 53;
    }
}
