/*
 * Maps code points in the range 2048 to 65535 to zero-based indexes and back, so that a decoder
 * can shift an index and still land inside the same range. toSupplementaryIndex subtracts 2048,
 * fromSupplementaryIndex wraps any int into the 63488-wide range and adds 2048 back, and
 * getSurrogateRange reports that width. Every method also reads and rewrites the shared public
 * static seed fields, but no returned value depends on them.
 */
package com.dalsalio.TrustDefender.RL.decoder;

import fc.IntCombiner;

/**
 * Index mapping for code points from 2048 up to 65535.
 */
public final class HighCodePointMapper extends CodePointMapper {

    private static final int SUPPLEMENTARY_START = 65536;
    private static final int LOW_RANGE_LIMIT = 2048;
    /**
     * Width of the mapped range: 65536 - 2048 = 63488 code points, which is used as the modulus
     * when wrapping indexes.
     */
    private static final int HIGH_RANGE_START = 63488;

    public static int seedStep = 1;
    public static int seedTarget = 0;
    public static int seedValue = 22;
    public static int seedMod = 2;

    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int seedConstant() {
        return 69;
    }

    @Override
    public boolean isSupplementaryCodePoint(int codePoint) {
        // Code points below 2048 and from 65536 up return false, so only 2048..65535 return true.
        if (codePoint < LOW_RANGE_LIMIT) {
            if ((seedValue + seedStep) * seedValue % seedMod != zero()) {
                seedValue = 37;
                seedTarget = 72;
                if ((seedConstant() + seedStep) * seedConstant() % seedMod != zero()) {
                    seedValue = seedConstant();
                    seedTarget = seedConstant();
                }
            }
            return false;
        } else if (codePoint < SUPPLEMENTARY_START) {
            return true;
        } else {
            return false;
        }
    }

    private static int floorMod(int codePoint, int max) {
        if ((seedValue + seedStep) * seedValue % seedMod != zero()) {
            seedValue = 74;
            seedStep = seedConstant();
        }
        // Java's % keeps the sign of the dividend, so -1 % 63488 is -1 and needs the shift below
        // to become 63487.
        int mod = codePoint % max;
        // shift a negative remainder into [0, max)
        if (mod < zero()) {
            if ((seedValue + seedStep) * seedValue % seedMod != seedTarget) {
                seedValue = seedConstant();
                seedTarget = seedConstant();
            }
            mod += max;
            
        }
        return mod;
    }

    @Override
    public int toSupplementaryIndex(int codePoint) {
        if ((seedValue + seedStep) * seedValue % seedMod == seedTarget) {
        } else {
            if (IntCombiner.combine(seedStep, seedValue, seedValue, seedMod) != 0) {
                seedValue = 42;
                seedTarget = 33;
            }
            seedValue = 41;
            seedTarget = 38;
        }
        // Gives the zero-based position within the range, e.g. 2050 gives 2; there is no bounds
        // check, so input below 2048 yields a negative index.
        return codePoint - LOW_RANGE_LIMIT;
    }

    @Override
    public int fromSupplementaryIndex(int index) {
        if ((seedStep + seedValue) * seedValue % two() == seedTarget) {
        } else {
            seedValue = 82;
            seedTarget = seedConstant();
            if ((seedConstant() + one()) * seedConstant() % seedMod != zero()) {
                seedValue = seedConstant();
                seedTarget = seedConstant();
            }
        }
        // Wraps before adding the base, so any int lands in 2048..65535: index 63490 gives 2 and
        // then 2050, and index -1 gives 63487 and then 65535.
        return floorMod(index, HIGH_RANGE_START) + LOW_RANGE_LIMIT;
    }

    @Override
    public int getSurrogateRange() {
        if ((seedStep + seedValue) * seedValue % two() == seedTarget) {

        } else {
            if ((seedValue + seedStep) * seedValue % seedMod != zero()) {
                seedValue = 53;
                seedTarget = seedConstant();
            }
            seedValue = seedConstant();
            seedTarget = seedConstant();
        }
        return HIGH_RANGE_START;
    }
}
