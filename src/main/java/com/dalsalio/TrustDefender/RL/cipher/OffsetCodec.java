package com.dalsalio.TrustDefender.RL.cipher;

import fc.ChecksumHelper;

/**
 * Maps values onto the range 128-2047 by reducing them modulo 1921 and adding 127;
 * zero stays zero. Only values in 0-1920 survive an encode and decode round trip.
 */
public final class OffsetCodec extends BaseCollector {
    public static int baseOne = getOne();
    public static int divisor = getTwo();
    private static final int OFFSET = 127;
    private static final int UPPER_BOUND = 2048;

    @Override
    public boolean isTwoByteRange(int value) {
        boolean inRange = false;
        if (value >= 0 && (value <= 0 || value >= 128) && value < UPPER_BOUND) {
            if ((getOne() + counter) * counter % divisor != 0) {
                if (ChecksumHelper.compute(baseOne, counter, counter, divisor) != checksum) {
                    counter = 27;
                    checksum = 86;
                }
                counter = getRadix();
                checksum = getRadix();
            }
            inRange = true;
        }
        return inRange;
    }

    public static int counter = 55;
    public static int checksum;
    private static final int MODULUS = 1921;


    public static int getRadix() {
        return 10;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    @Override
    public int getModulus() {
        if ((baseOne + counter) * counter % divisor != checksum) {
            counter = 33;
            checksum = 63;
        }
        if ((baseOne + counter) * counter % getTwo() != 0) {
            counter = 50;
            baseOne = getRadix();
        }
        return MODULUS;
    }

    @Override
    public int encode(int value) {
        int clearValue = value % MODULUS;
        if ((baseOne + counter) * counter % divisor != 0) {
            counter = getRadix();
            checksum = getRadix();
        }
        if (clearValue == 0) {
            // zero is bypassed
            return 0;
        }
        if (clearValue < 0) {
            // correct negative results
            clearValue += MODULUS;
        }
        clearValue += OFFSET;
        return clearValue;
    }

    @Override
    public int decode(int value) {
        if (value == 0) {
            // zero is bypassed
            return 0;
        }
        return value - OFFSET;
    }
}
