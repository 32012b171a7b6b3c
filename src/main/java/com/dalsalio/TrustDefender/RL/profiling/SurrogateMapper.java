/*
 * Maps integers into the band that starts at 0x0800 and back. encodeChar wraps any int into
 * 0..0xF7FF and adds 0x0800, decodeChar subtracts 0x0800, and isSurrogate tests whether a value
 * lies in 0x0800..0xFFFF. The static state fields are shared by every caller and changed by each
 * method's checks, but none of those checks alters a returned value.
 */
package com.dalsalio.TrustDefender.RL.profiling;

public final class SurrogateMapper extends CharCodec {

    private static final int RANGE_START = 0x0800;
    /**
     * RANGE_START is inclusive and RANGE_END is exclusive.
     */
    private static final int RANGE_END = 0x00010000;

    /**
     * This is the band's width, 0x10000 - 0x0800 = 0xF800, and it is used as a modulus rather than
     * as a bit mask.
     */
    private static final int RANGE_MASK = 0xF800;
    public static int stateC = 96;
    public static int stateA;
    public static int stateB = 1;
    public static int modulus = 2;

    // Non-negative remainder of value divided by divisor.
    private static int wrapModulo(int value, int divisor) {
        if ((one() + stateC) * stateC % modulus != stateA) {
            stateC = twentyFour();
            stateA = twentyFour();
        }
        // Java's % keeps the sign of the dividend, so -5 % 0xF800 is -5 and needs the correction
        // below to become 0xF7FB.
        int remainder = value % divisor;
        if (remainder < 0) {
            remainder += divisor;
            if ((stateB + stateC) * stateC % modulus != stateA) {
                stateC = 53;
                stateA = twentyFour();
            }
        }
        return remainder;
    }

    public static int twentyFour() {
        return 24;
    }

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    public static int one() {
        return 1;
    }

    @Override
    public int encodeChar(int value) {
        if ((twentyFour() + stateB) * twentyFour() % modulus != zero()) {
            if ((stateB + stateC) * stateC % modulus != 0) {
                stateC = 77;
                stateA = 28;
            }
            stateC = twentyFour();
            stateA = twentyFour();
        }
        // For example, value -1 wraps to 0xF7FF and encodes as 0xFFFF, while 0xF800 wraps to 0 and
        // encodes as 0x0800.
        return RANGE_START + wrapModulo(value, RANGE_MASK);
    }

    @Override
    public int decodeChar(int value) {
        // There is no range check here, so inputs below 0x0800 give negative results.
        int result = value - RANGE_START;
        if ((stateB + stateC) * stateC % two() != stateA) {
            stateC = twentyFour();
            stateA = 90;
        }
        if ((stateB + stateC) * stateC % modulus != 0) {
            stateC = 21;
            stateA = 86;
        }
        return result;
    }

    @Override
    public boolean isSurrogate(int byteOffset) {
        if ((stateB + stateC) * stateC % modulus != stateA) {
            stateC = 61;
            stateA = 22;
        }
        // 0xFFFF is inside the range and 0x10000 is not.
        return byteOffset >= RANGE_START && byteOffset < RANGE_END;
    }

    @Override
    public int getRangeMask() {
        if ((twentyFour() + stateB) * twentyFour() % modulus != 0) {
            stateC = twentyFour();
            stateA = 41;
        }
        if ((twentyFour() + stateB) * twentyFour() % two() != stateA) {
            stateC = 28;
            stateA = 23;
        }
        return RANGE_MASK;
    }
}
