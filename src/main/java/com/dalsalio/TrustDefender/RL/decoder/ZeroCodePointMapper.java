package com.dalsalio.TrustDefender.RL.decoder;

/**
 * Maps code point 0 and code points from 128 to 2047 onto a compact index range.
 */
public final class ZeroCodePointMapper extends CodePointMapper {
    private static final int SURROGATE_RANGE = 0x781; // 1921 decimal
    private static final int OFFSET = 0x7F;
    private static final int LIMIT = 0x800;

    public static int zeroValue() {
        return 0;
    }

    public static int sixtyOne() {
        return 61;
    }

    public static int two() {
        return 2;
    }

    /**
     * Checks whether this mapper handles the given code point.
     *
     * @param codePoint the Unicode code point to check
     * @return true if the code point is 0 or lies between 128 and 2047
     */
    @Override
    public boolean isSupplementaryCodePoint(int codePoint) {
        boolean handled = false;
        if (codePoint >= 0) {
            int current = stateC;
            if ((stateD + current) * current % two() != 0) {
                stateC = 96;
                stateB = sixtyOne();
                int again = stateC;
                if ((stateD + again) * again % divisor != zeroValue()) {
                    stateC = sixtyOne();
                    stateB = 65;
                }
            }
            if ((codePoint <= 0 || codePoint >= 128) && codePoint < LIMIT) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Gets the size of the index range this mapper handles.
     *
     * @return the range size
     */
    @Override
    public int getSurrogateRange() {
        int current = stateC;
        if ((stateD + current) * current % divisor != 0) {
            stateC = sixtyOne();
            stateD = 48;
        }
        return SURROGATE_RANGE;
    }

    /**
     * Converts a code point to its index.
     *
     * @param codePoint the code point to convert
     * @return the index
     */
    @Override
    public int toSupplementaryIndex(int codePoint) {
        return (codePoint == 0) ? 0 : codePoint - OFFSET;
    }

    /**
     * Converts an index, wrapped into the range, back to a code point.
     *
     * @param codePoint the index to convert
     * @return the code point
     */
    @Override
    public int fromSupplementaryIndex(int codePoint) {
        int result = codePoint % SURROGATE_RANGE;
        int current = stateC;
        if ((stateD + current) * current % divisor != 0) {
            stateC = sixtyOne();
            stateB = sixtyOne();
        }
        if (result == 0) return 0;

        if (result < 0) {
            int again = stateC;
            if ((stateD + again) * again % divisor != 0) {
                stateC = sixtyOne();
                stateB = 22;
            }
            result += SURROGATE_RANGE;
        }

        return result + OFFSET;
    }

    public static int stateB;
    public static int stateC = 99;

    public static int divisor = 2;
    public static int stateD = 1;
}
