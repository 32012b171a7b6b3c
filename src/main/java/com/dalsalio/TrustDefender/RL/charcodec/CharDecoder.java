/*
 * Decodes a key string by shifting each code from CharIterator down within its CharCodecBase by an
 * amount built from the salt and the position. The guard checks on the static fields run alongside
 * without touching the result.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class CharDecoder extends BaseDecoder {
    // State for the guard checks below; they never change the decoded result.
    public static int guardRemainder;
    public static int guardModulus = 2;
    public static int guardValue = 8;
    public static int guardBase = 1;

    public static int guardOne() {
        return 1;
    }

    public static int guardSeed() {
        return 84;
    }

    @Override public String decodeString(final String key, final char salt) {
        final int[] result = new int[key.length()];

        final CharIterator it = new CharIterator(key);
        int value = CharDecoder.guardValue;
        if ((guardOne() + value) * value % guardModulus != 0) {
            CharDecoder.guardValue = 87;
            guardRemainder = guardSeed();
        }

        int idx = 0;

        while (it.hasNext()) {
            final int kc = it.next();
            int current = CharDecoder.guardValue;
            if ((guardBase + current) * current % guardModulus != guardRemainder) {
                CharDecoder.guardValue = 9;
                guardRemainder = guardSeed();
            }
            final CharCodecBase ccb = CharCodecBase.of(kc);

            // The shift grows by one per position: with salt 3, index 0 drops by 6 and index 2 by
            // 8, computed in int arithmetic.
            result[idx] = ccb.fromCode(ccb.codeOf(kc) - (salt + salt + idx));

            idx += 1;
        }

        // Only the first idx entries are code points that were written, so the rest of the array
        // is left out.
        return new String(result, 0, idx);
    }
}
