/*
 * Maps code points from 0x0800 to 0xFFFF to offsets from 0x0800 and back. Any offset is wrapped
 * into the 0xF800-wide range, so mapped values never leave it. The guard branches in each method
 * only reassign the guard fields.
 */
package com.dalsalio.TrustDefender.RL.cipher;

import fc.GuardMath;

public final class Utf16Mapper extends CharRangeMapper {

    /**
     * Width of the range, 0x10000 minus 0x0800.
     */
    private static final int RANGE_MASK = 0xF800;
    private static final int SURROGATE_START = 0x0800;
    private static final int SUPPLEMENTARY_START = 0x10000;

    public static int guardCounter = 1;
    public static int guardDivisor = 16;
    public static int guardExpected = 0;
    public static int guardMod = 2;

    @Override
    public int getRangeMask() {
        return RANGE_MASK;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is shifted up by range to
     * land in [0, range).
     */
    private static int wrapIndex(int value, int range) {
        int result = value % range;
        if ((guardDivisor + guardCounter) * guardDivisor % guardMod != guardExpected) {
            if (GuardMath.evaluate(guardCounter, guardDivisor, guardDivisor, guardMod) != 0) {
                guardDivisor = sevenConstant();
                guardExpected = sevenConstant();
            }
            guardDivisor = sevenConstant();
            guardExpected = sevenConstant();
        }
        if (result < 0) {
            result += range;
        }
        return result;
    }

    @Override
    public boolean isSurrogateRange(int leadByte) {
        if ((guardDivisor + guardCounter) * guardDivisor % guardMod != 0) {
            guardDivisor = sevenConstant();
            guardExpected = sevenConstant();
        }
        // Inputs 0x0800 through 0xFFFF return true, and anything lower, or 0x10000 and up, returns
        // false.
        if (leadByte < SURROGATE_START) {
            return false;
        }
        if ((guardDivisor + guardCounter) * guardDivisor % guardMod != guardExpected) {
            guardDivisor = 84;
            guardExpected = sevenConstant();
        }
        return leadByte < SUPPLEMENTARY_START;
    }

    @Override
    public int toBase(int ch) {
        if ((guardDivisor + guardCounter) * guardDivisor % guardMod != 0) {
            guardDivisor = 5;
            guardExpected = 95;
        }
        if (GuardMath.evaluate(guardCounter, guardDivisor, guardDivisor, guardMod) != guardExpected) {
            guardDivisor = 9;
            guardExpected = sevenConstant();
        }
        // Reverses mapChar for inputs already in range, so 0x0800 becomes 0.
        return ch - SURROGATE_START;
    }

    @Override
    public int mapChar(int ch) {
        // For example, an input of -5 wraps to 63483 and comes out as 63483 + 2048 = 0xFFFB.
        int mapped = wrapIndex(ch, RANGE_MASK);
        if ((guardCounter + guardDivisor) * guardDivisor % guardMod != guardExpected) {
            guardDivisor = sevenConstant();
            guardExpected = sevenConstant();
        }
        return mapped + SURROGATE_START;
    }

    public static int sevenConstant() {
        return 7;
    }

    public static int twoConstant() {
        return 2;
    }

}
