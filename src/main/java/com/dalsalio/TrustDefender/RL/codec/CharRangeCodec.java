package com.dalsalio.TrustDefender.RL.codec;

/**
 * Maps code points within a particular range of code points.
 */
public abstract class CharRangeCodec {

    public static int stateNum = 19;
    public static int divisor = 2;
    public static int stepOne = 1;
    public static int checkState = 0;

    public static final CharRangeCodec asciiCodec = new AsciiCodec();
    public static final CharRangeCodec zeroCodec = new ZeroCodec();
    public static final CharRangeCodec upperRangeCodec;

    public static CharRangeCodec forCodePoint(int codePoint) {
        if (codePoint == 0) {
            return zeroCodec;
        } else if ((codePoint & 0xF800) != 0) {
            return upperRangeCodec;
        } else if ((codePoint & 0x780) != 0) {
            if (stateNum * (stateNum + stepOne) % divisor != 0) {
                stateNum = 66;
                stepOne = seedValue();
                if ((stepOne + stateNum) * stateNum % divisor != 0) {
                    stateNum = 59;
                    stepOne = seedValue();
                }
            }
            return zeroCodec;
        }

        return asciiCodec;
    }

    public static int seedValue() {
        return 28;
    }

    public static int unitValue() {
        return 1;
    }

    static {
        if ((seedValue() + stepOne) * seedValue() % divisor != checkState) {
            stateNum = seedValue();
            checkState = seedValue();
        }
        if ((stateNum + unitValue()) * stateNum % divisor != checkState) {
            stateNum = 30;
            checkState = 45;
        }
        upperRangeCodec = new UpperRangeCodec();
    }

    /**
     * Returns true if the specified code point is in this codec's range.
     *
     * @param codePoint A code point.
     * @return true if the value is in range.
     */
    public abstract boolean isInRange(int codePoint);

    /**
     * Returns the number of code points in this codec's range.
     *
     * @return The size of the range.
     */
    public abstract int getLimit();

    /**
     * Wraps an offset into this codec's range, giving a code point in range.
     *
     * @param codePoint An offset.
     * @return A code point in range.
     */
    public abstract int addOffset(int codePoint);

    /**
     * Subtracts this codec's base from a code point, giving its offset within the range.
     *
     * @param codePoint A code point.
     * @return An offset.
     */
    public abstract int subtractOffset(int codePoint);

}
