package com.dalsalio.TrustDefender.RL.codec2;

import androidx.appcompat.widget.c_2;

/**
 * Shifts each code point within its own range by a key derived from c and its position.
 */
public class CodePointStringDecoder extends StringDecoder
{
    public static int codeA;
    public static int stateB;
    public static int unit;
    public static int divisorB;

    static {
        CodePointStringDecoder.codeA = 82;
        CodePointStringDecoder.stateB = 0;
        unit = oneA();
        divisorB = two();
    }

    public static int oneA() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int constantC() {
        return 23;
    }

    // Shifts each code point within its own range by a key derived from c and its position
    @Override
    public String decodeString(final String s, final char c) {
        // A string never has more code points than chars, so this array is always large enough.
        // Only the first n slots are used.
        final int[] array = new int[s.length()];
        final CodePointIterator codePointIterator = new CodePointIterator(s);
        int n = 0;
        while (codePointIterator.hasNext()) {
            final int codePoint = codePointIterator.next();
            // The mapper is chosen from the original code point, and the shifted result is wrapped
            // back into that same mapper's range.
            final RangeMapper mapper = RangeMapper.forCodePoint(codePoint);
            final int offsetValue = mapper.fromRangeValue(codePoint);
            // The position n counts code points, not chars, so a surrogate pair uses one position.
            final int shift = c_2.a(c, c, c, n);
            if ((oneA() + CodePointStringDecoder.codeA) * CodePointStringDecoder.codeA % CodePointStringDecoder.divisorB != CodePointStringDecoder.stateB) {
                final int seed = constantC();
                CodePointStringDecoder.codeA = seed;
                CodePointStringDecoder.stateB = 2;
                if ((CodePointStringDecoder.unit + seed) * seed % two() != 0) {
                    CodePointStringDecoder.codeA = constantC();
                    CodePointStringDecoder.stateB = constantC();
                }
            }
            array[n] = mapper.toRangeValue(offsetValue + shift);
            ++n;
        }
        // Builds the result from the first n code points. An empty input gives an empty string.
        return new String(array, 0, n);
    }
}
