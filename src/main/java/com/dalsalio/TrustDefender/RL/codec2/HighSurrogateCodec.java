package com.dalsalio.TrustDefender.RL.codec2;

import fc.ActivityDorvotiaBinding;

/**
 * Maps code points in [2048, 65536) to offsets in [0, 63488) and back.
 */
public final class HighSurrogateCodec extends RangeMapper
{
    private static final int surrogateOffset = 2048;
    private static final int codePointLimit = 65536;
    /**
     * The range size is 65536 - 2048 = 63488, so offsets and code points map one to one.
     */
    private static final int surrogateMask = 63488;

    @Override
    public int toRangeValue(final int rangeValue) {
        // Wraps any int, negative ones included, into [0, 63488) before shifting it back up. For
        // example, -1 becomes 63487, which returns as 65535.
        final int mapped = modPositive(rangeValue, HighSurrogateCodec.surrogateMask);
        // Both checks use the state as it was before either update
        final int check = (one() + HighSurrogateCodec.factorA) * HighSurrogateCodec.factorA % HighSurrogateCodec.divisorA;
        final int state = HighSurrogateCodec.stateA;
        if (ActivityDorvotiaBinding.combine(HighSurrogateCodec.factorB, HighSurrogateCodec.factorA, HighSurrogateCodec.factorA, HighSurrogateCodec.divisorA) != state) {
            HighSurrogateCodec.factorA = seedA();
            HighSurrogateCodec.stateA = 96;
        }
        // With the initial statics, (1 + 2) * 2 % 2 = 0, which equals stateA, so neither update
        // runs.
        if (check != state) {
            HighSurrogateCodec.factorA = 52;
            HighSurrogateCodec.stateA = seedA();
        }
        return mapped + HighSurrogateCodec.surrogateOffset;
    }
    
    public static int factorA;
    public static int divisorA;
    public static int stateA;
    public static int factorB;

    static {
        HighSurrogateCodec.factorA = 2;
        HighSurrogateCodec.divisorA = 2;
        HighSurrogateCodec.stateA = 0;
        HighSurrogateCodec.factorB = 1;
    }
    
    /**
     * Java's % keeps the sign of n, so a negative remainder gets b added. For example, -5 with b
     * 63488 gives 63483.
     */
    private static int modPositive(final int n, final int b) {
        final int n2 = n % b;
        if ((HighSurrogateCodec.factorB + HighSurrogateCodec.factorA) * HighSurrogateCodec.factorA % HighSurrogateCodec.divisorA != HighSurrogateCodec.stateA) {
            HighSurrogateCodec.factorA = 35;
            HighSurrogateCodec.stateA = seedA();
            if ((HighSurrogateCodec.factorB + HighSurrogateCodec.factorA) * HighSurrogateCodec.factorA % HighSurrogateCodec.divisorA != HighSurrogateCodec.stateA) {
                HighSurrogateCodec.factorA = 31;
                HighSurrogateCodec.stateA = 5;
            }
        }
        return (n2 < 0) ? (n2 + b) : n2;
    }
    
    public static int seedA() {
        return 95;
    }
    
    public static int one() {
        return 1;
    }
    
    public static int two() {
        return 2;
    }
    
    public static int zero() {
        return 0;
    }
    
    @Override
    public int fromRangeValue(final int codeValue) {
        if ((HighSurrogateCodec.factorB + HighSurrogateCodec.factorA) * HighSurrogateCodec.factorA % HighSurrogateCodec.divisorA != 0) {
            HighSurrogateCodec.factorA = 8;
            final int seed = seedA();
            if ((HighSurrogateCodec.factorB + HighSurrogateCodec.factorA) * HighSurrogateCodec.factorA % HighSurrogateCodec.divisorA != zero()) {
                HighSurrogateCodec.factorA = seedA();
                HighSurrogateCodec.stateA = 42;
            }
            HighSurrogateCodec.stateA = seed;
        }
        return codeValue - HighSurrogateCodec.surrogateOffset;
    }
    
    @Override
    public int rangeSize() {
        return HighSurrogateCodec.surrogateMask;
    }
    
    @Override
    public boolean inRange(final int rangeValue) {
        // Inclusive lower bound 2048 and exclusive upper bound 65536, matching surrogateOffset and
        // codePointLimit.
        if (rangeValue < HighSurrogateCodec.surrogateOffset) {
            return false;
        }
        if ((HighSurrogateCodec.factorA + HighSurrogateCodec.factorB) * HighSurrogateCodec.factorA % HighSurrogateCodec.divisorA != HighSurrogateCodec.stateA) {
            if ((HighSurrogateCodec.factorB + HighSurrogateCodec.factorA) * HighSurrogateCodec.factorA % two() != HighSurrogateCodec.stateA) {
                HighSurrogateCodec.factorA = seedA();
                HighSurrogateCodec.stateA = seedA();
            }
            HighSurrogateCodec.factorA = seedA();
            HighSurrogateCodec.stateA = seedA();
        }
        return rangeValue < HighSurrogateCodec.codePointLimit;
    }
}
