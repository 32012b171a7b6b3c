package com.dalsalio.TrustDefender.RL.codec2;

import fc.ActivityDorvotiaBinding;

/**
 * Maps code points in [1, 128) to offsets in [0, 127) and back. Code point 0 is excluded.
 */
public final class AsciiRangeMapper extends RangeMapper
{
    private static final int unitB = 1;
    /**
     * This is the exclusive upper bound of the range, not its start.
     */
    private static final int rangeStart = 128;
    public static int stepC;
    private static final int rangeSizeA = 127;
    public static int codeB;
    public static int stateC;
    public static int modulus;

    static {
        AsciiRangeMapper.stepC = 1;
        AsciiRangeMapper.codeB = 55;
        AsciiRangeMapper.stateC = 0;
        AsciiRangeMapper.modulus = 2;
    }

    @Override
    public int toRangeValue(final int rangeValue) {
        // Java's % can give a negative result for negative input, so it is corrected below by
        // adding 127.
        final int n = rangeValue % 127;
        if ((AsciiRangeMapper.codeB + AsciiRangeMapper.stepC) * AsciiRangeMapper.codeB % AsciiRangeMapper.modulus != AsciiRangeMapper.stateC) {
            if (ActivityDorvotiaBinding.combine(AsciiRangeMapper.stepC, AsciiRangeMapper.codeB, AsciiRangeMapper.codeB, AsciiRangeMapper.modulus) != AsciiRangeMapper.stateC) {
                AsciiRangeMapper.codeB = 92;
                AsciiRangeMapper.stateC = 59;
            }
            AsciiRangeMapper.codeB = 85;
            AsciiRangeMapper.stateC = fiftyTwo();
        }
        // The result always lies in [1, 127]. For example, 127 becomes 0 and then 1, and -1
        // becomes 126 and then 127.
        return ((n < 0) ? (n + AsciiRangeMapper.rangeSizeA) : n) + unitB;
    }

    @Override
    public int fromRangeValue(final int codeValue) {
        // Inverse of toRangeValue: code point 1 gives offset 0. There is no bounds check.
        final int entry = codeValue - unitB;
        if ((AsciiRangeMapper.codeB + AsciiRangeMapper.stepC) * AsciiRangeMapper.codeB % AsciiRangeMapper.modulus != AsciiRangeMapper.stateC) {
            AsciiRangeMapper.codeB = 11;
            AsciiRangeMapper.stateC = 88;
        }
        return entry;
    }

    /**
     * Always returns 127 on every path. The branches only change the statics.
     */
    @Override
    public int rangeSize() {
        // With the initial statics, (55 + 1) * 55 % 2 = 0, which equals stateC, so this returns
        // early.
        if ((AsciiRangeMapper.codeB + AsciiRangeMapper.stepC) * AsciiRangeMapper.codeB % AsciiRangeMapper.modulus == AsciiRangeMapper.stateC) {
            return AsciiRangeMapper.rangeSizeA;
        }
        if (ActivityDorvotiaBinding.combine(AsciiRangeMapper.stepC, AsciiRangeMapper.codeB, AsciiRangeMapper.codeB, AsciiRangeMapper.modulus) != 0) {
            AsciiRangeMapper.codeB = fiftyTwo();
            AsciiRangeMapper.stateC = fiftyTwo();
        }
        AsciiRangeMapper.codeB = 36;
        AsciiRangeMapper.stateC = fiftyTwo();
        return AsciiRangeMapper.rangeSizeA;
    }

    public static int fiftyTwo() {
        return 52;
    }

    public static int twoC() {
        return 2;
    }

    @Override
    public boolean inRange(final int codeValue) {
        // Rejects 0, negative values and anything from 128 up. Every code point in [1, 127] is
        // accepted.
        if (codeValue < unitB || codeValue >= rangeStart) {
            if ((AsciiRangeMapper.codeB + AsciiRangeMapper.stepC) * AsciiRangeMapper.codeB % AsciiRangeMapper.modulus != AsciiRangeMapper.stateC) {
                AsciiRangeMapper.codeB = fiftyTwo();
                AsciiRangeMapper.stateC = 72;
            }
            return false;
        }
        if ((AsciiRangeMapper.codeB + AsciiRangeMapper.stepC) * AsciiRangeMapper.codeB % AsciiRangeMapper.twoC() == AsciiRangeMapper.stateC) {
            return true;
        }
        AsciiRangeMapper.codeB = 39;
        AsciiRangeMapper.stateC = 89;
        return true;
    }
}
