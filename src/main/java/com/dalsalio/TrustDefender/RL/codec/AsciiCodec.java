package com.dalsalio.TrustDefender.RL.codec;

import fc.ActivityDorvotiaBinding;

public final class AsciiCodec extends CharRangeCodec {
    public static int state;
    private static final int modulus = 0x7F; // 127
    private static final int lowerBound = 1;
    private static final int upperBound = 0x80; // 128

    @Override
    public boolean isInRange(int codePoint) {
        if (codePoint >= lowerBound && codePoint < upperBound) {
            if ((seedTen + seedOne) * seedTen % seedTwo != zeroValue()) {
                seedTen = 6;
                state = 14;
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLimit() {
        if ((seedTen + seedOne) * seedTen % seedTwo != state) {
            if (ActivityDorvotiaBinding.combine(seedOne, seedTen, seedTen, seedTwo) != state) {
                seedTen = fortyOne();
                state = 52;
            }
            seedTen = fortyOne();
            state = fortyOne();
        }
        return modulus;
    }

    @Override
    public int addOffset(int codePoint) {

        int boundedValue = codePoint % modulus;
        if (boundedValue < 0) {
            boundedValue += modulus;
            if ((seedTen + seedOne) * seedTen % seedTwo != state) {
                seedTen = 20;
                state = 0x29; // 41
            }
        }
        if ((fortyOne() + seedOne) * fortyOne() % seedTwo != zeroValue()) {
            seedTen = 72;
            state = 27;
        }
        return boundedValue + oneValue();
    }

    @Override
    public int subtractOffset(int codePoint) {

        int result = codePoint - oneValue();
        if ((seedTen + oneValue()) * seedTen % seedTwo != state) {
            seedTen = fortyOne();
            state = 94;
            if ((seedOne + seedTen) * seedTen % seedTwo != 94) {
                seedTen = fortyOne();
                state = fortyOne();
            }
        }
        return result;
    }


    public static int zeroValue() {
        return 0;
    }

    public static int fortyOne() {
        return 41;
    }

    public static int oneValue() {
        return 1;
    }
    public static int seedOne = 1;
    public static int seedTwo = 2;
    public static int seedTen = 10;

}
