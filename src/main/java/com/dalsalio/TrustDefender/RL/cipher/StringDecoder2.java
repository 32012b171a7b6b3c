/*
 * Decodes a string one character at a time: each character is turned by a CharMapper into a value,
 * shifted down by the salt, its index and the call position, then mapped back. The results are
 * collected as code points and joined into a new String.
 */
package com.dalsalio.TrustDefender.RL.cipher;

public class StringDecoder2 extends BaseStringDecoder {
    public static int guardOffset = 1;
    public static int guardModulus = 2;
    public static int guardSeed = 15;

    public static int guardReset() {
        return 99;
    }

    public StringDecoder2() {
        super();
    }

    @Override
    public String decodeString(String input, char salt, char call_pos) {
        final int len = input.length();
        final int[] out = new int[len];
        final CharStream stream = new CharStream(input);
        int seed = guardSeed;
        // With the initial values (1 + 15) * 15 = 240, which is even, so this branch is skipped.
        if ((guardOffset + seed) * seed % guardModulus != 0) {
            guardSeed = guardReset();
            guardOffset = 23;
        }
        int count = 0;
        while (stream.hasMore()) {
            final int dc = stream.nextChar();
            // At index 2 with salt 5 and call_pos 1, the mapped value drops by 8.
            final CharMapper dm = CharMapper.of(dc);
            int loopSeed = guardSeed;
            if ((guardOffset + loopSeed) * loopSeed % guardModulus != 0) {
                guardSeed = guardReset();
                guardOffset = 65;
            }
            // shift each code point back by the salt, its position and the call position
            out[count] = dm.decode(dm.encode(dc) - (salt + count) - call_pos);
            count++;
        }

        // Only the first count entries are used, so an empty input gives an empty string.
        return new String(out, 0, count);
    }
}
