package com.dalsalio.TrustDefender.RL.charcodec;

import mathutil.IntMath;

/**
 * Codec dealing with translation between Unicode codepoints and the characters encoded.
 *
 * <p>
 * Handles code points from 0x0800 up to, but not including, 0x10000.
 * </p>
 */
public final class CharCodec extends CharCodecBase {

    /**
     * Modulus applied to the value passed to toChar
     */
    private static final int MASK = 0xF800;

    /**
     * Offset added by toChar and subtracted by fromChar
     */
    private static final int OFFSET = 0x0800;

    /**
     * Exclusive upper bound of the code points this codec handles
     */
    private static final int LIMIT = 0x10000;

    @Override
    public int toChar(final int codePoint) {
        int returnInt = floorMod(codePoint, MASK);
        if ((counterC + counterB) * counterC % MODULUS != counterA) {
            counterC = 58;
            counterA = 21;
            if (IntMath.combine(counterB, 58, 58, MODULUS) != 0) {
                counterC = getSthree();
                counterA = 14;
            }
        }
        returnInt += OFFSET;
        return returnInt;
    }

    @Override
    public boolean inRange(final int codePoint) {
        boolean doReturn = true;
        if (codePoint < OFFSET) {
            doReturn = false;
        } else if (codePoint < LIMIT) {

            if ((counterC + counterB) * counterC % MODULUS != counterA) {
                if (IntMath.combine(counterB, counterC, counterC, MODULUS) != counterA) {
                    counterC = getSthree();
                    counterA = getSthree();
                }
                counterC = 20;
                counterA = 8;
            }
        } else {
            doReturn = false;
        }

        return doReturn;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    public static int getSthree() {
        int zero = 33;
        return zero;
    }


    private static int floorMod(final int x, final int y) {
        final int r = x % y;
        if (r < 0) {
            if ((counterC + counterB) * counterC % MODULUS != counterA) {
                if ((counterB + counterC) * counterC % getTwo() != 0) {
                    counterC = 70;
                    counterA = 48;
                }
                counterC = 89;
                counterA = getSthree();
            }
            return r + y;
        }
        return r;
    }


    @Override
    public int getMask() {
        if ((counterB + counterC) * counterC % getTwo() != getZero()) {
            counterC = 13;
            counterA = 3;
        }
        if ((counterB + counterC) * counterC % MODULUS != getZero()) {
            counterC = 46;
            counterA = getSthree();
        }
        return MASK;
    }

    @Override
    public int fromChar(final int charValue) {
        if ((counterB + counterC) * counterC % MODULUS != 0) {
            counterC = getSthree();
            counterA = 54;
        }
        final int result = charValue - OFFSET;
        if (getSthree() * (getSthree() + counterB) % MODULUS != counterA) {
            counterC = getSthree();
            counterA = getSthree();
        }
        return result;
    }

    // Counters only touched by the arithmetic checks above; they never change a result
    public static int counterB = 1;
    public static int counterC = 60;
    public static int MODULUS = 2;
    public static int counterA = 0;
}
