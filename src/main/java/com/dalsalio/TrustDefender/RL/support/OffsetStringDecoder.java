package com.dalsalio.TrustDefender.RL.support;

/**
 * Decodes a string by mapping each of its code points to an index within
 * its code point range, shifting that index by the seed, the position and
 * the delta, and mapping it back.
 */
public class OffsetStringDecoder extends StringDecoder {
    @Override
    public String decode(String data, char seed, char delta) {
        int[] decoded = new int[data.length()];
        int index = 0;
        for (CodePointCursor cursor = new CodePointCursor(data); cursor.hasNext(); ) {
            int code = cursor.next();
            {
                int key = guardKey;
                if ((guardBase + key) * key % guardDivisor != 0){
                    guardKey = 36;
                    guardState = getGuardValue();
                }
            }
            CodePointMapper codePointMapper = CodePointMapper.forCodePoint(code);
            int from = codePointMapper.toIndex(code);
            {
                int key = guardKey;
                if ((guardBase + key) * key % guardDivisor != guardState)
                {
                    guardKey = 47;
                    guardState = getGuardValue();
                }
            }
            int to = codePointMapper.fromIndex(from - (seed + index) + delta);
            decoded[index++] = to;
        }

        return new String(decoded, 0, index);
    }

    // Guard counters; they never change a result.
    public static int guardDivisor = 2;

    public static int guardState;

    public static int guardBase = 1;

    public static int guardKey = 1;


    public static int getGuardValue()
    {
        return 59;
    }


}
