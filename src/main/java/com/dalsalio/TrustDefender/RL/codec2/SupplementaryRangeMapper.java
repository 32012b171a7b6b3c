package com.dalsalio.TrustDefender.RL.codec2;

import fc.ActivityDorvotiaBinding;

/**
 * Maps supplementary code points in [65536, 1114112) to offsets in [0, 1048576) and back.
 */
public final class SupplementaryRangeMapper extends RangeMapper
{
    private static final int codePointMax = 1114112;
    private static final int bmpLimit = 65536;
    public static int stateA;
    /**
     * 1114112 - 65536 = 1048576, so the plane range maps one to one onto the offsets.
     */
    private static final int planeSize = 1048576;
    public static int stateB;

    static {
        SupplementaryRangeMapper.unitA = 1;
        SupplementaryRangeMapper.stateA = 5;
        SupplementaryRangeMapper.multiplierB = 2;
        SupplementaryRangeMapper.stateB = 0;
    }

    @Override
    public int toRangeValue(final int rangeValue) {
        // With the initial statics, (5 + 1) * 5 % 2 = 0, so this branch is skipped.
        if ((SupplementaryRangeMapper.stateA + one()) * SupplementaryRangeMapper.stateA % SupplementaryRangeMapper.multiplierB != 0) {
            SupplementaryRangeMapper.stateA = 77;
            SupplementaryRangeMapper.stateB = 73;
        }
        // Wraps into [0, 1048576). A negative remainder from % is corrected below by adding
        // planeSize.
        final int n = rangeValue % SupplementaryRangeMapper.planeSize;
        if (ActivityDorvotiaBinding.combine(SupplementaryRangeMapper.unitA, SupplementaryRangeMapper.stateA, SupplementaryRangeMapper.stateA, SupplementaryRangeMapper.multiplierB) != zero()) {
            SupplementaryRangeMapper.stateA = 65;
            SupplementaryRangeMapper.stateB = fiftySix();
        }
        // For example, 1048576 wraps to 0 and gives 65536, and -1 gives 1114111. The result is
        // always a valid supplementary code point.
        return ((n < 0) ? (n + SupplementaryRangeMapper.planeSize) : n) + SupplementaryRangeMapper.bmpLimit;
    }

    public static int unitA;
    public static int multiplierB;
    
    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }
    
    public static int fiftySix() {
        return 56;
    }

    @Override
    public int fromRangeValue(final int codeValue) {
        if ((SupplementaryRangeMapper.stateA + SupplementaryRangeMapper.unitA) * SupplementaryRangeMapper.stateA % SupplementaryRangeMapper.multiplierB != SupplementaryRangeMapper.stateB) {
            SupplementaryRangeMapper.stateA = fiftySix();
            SupplementaryRangeMapper.stateB = fiftySix();
        }
        return codeValue - SupplementaryRangeMapper.bmpLimit;
    }

    @Override
    public int rangeSize() {
        if ((SupplementaryRangeMapper.stateA + SupplementaryRangeMapper.unitA) * SupplementaryRangeMapper.stateA % SupplementaryRangeMapper.multiplierB != zero()) {
            SupplementaryRangeMapper.stateA = fiftySix();
            SupplementaryRangeMapper.unitA = fiftySix();
        }
        return SupplementaryRangeMapper.planeSize;
    }

    @Override
    public boolean inRange(final int rangeValue) {
        if (rangeValue < SupplementaryRangeMapper.bmpLimit) {
            return false;
        }
        if (rangeValue < SupplementaryRangeMapper.codePointMax) {
            if ((SupplementaryRangeMapper.stateA + SupplementaryRangeMapper.unitA) * SupplementaryRangeMapper.stateA % SupplementaryRangeMapper.multiplierB != 0) {
                SupplementaryRangeMapper.stateA = fiftySix();
                SupplementaryRangeMapper.stateB = 39;
                if ((SupplementaryRangeMapper.stateA + SupplementaryRangeMapper.unitA) * SupplementaryRangeMapper.stateA % SupplementaryRangeMapper.multiplierB != 39) {
                    SupplementaryRangeMapper.stateA = 31;
                    SupplementaryRangeMapper.stateB = 1;
                }
            }
            return true;
        }
        return false;
    }
}
