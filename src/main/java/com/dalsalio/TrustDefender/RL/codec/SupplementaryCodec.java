package com.dalsalio.TrustDefender.RL.codec;

import fc.ActivityDorvotiaBinding;

public final class SupplementaryCodec extends CharRangeCodec {


    public static int checkValue = 0;
    public static int modulus = 2;

    @Override
    public boolean isInRange(int codePoint) {
        if (codePoint < supplementaryBase) {
            return false;
        }

        int product = (stateA + stateB) * stateA;
        if (ActivityDorvotiaBinding.combine(stateB, stateA, stateA, modulus) != 0) {
            stateA = thirtyTwo();
            checkValue = 0x5E; // 94
        }
        if (product % modulus != checkValue) {
            stateA = 0x18; // 24
            checkValue = 0x5B; // 91
        }
        return codePoint < maxCodePoint;
    }

    @Override
    public int getLimit() {

        int result = stateA * (stateA + stateB) % modulus;
        if (ActivityDorvotiaBinding.combine(stateB, stateA, stateA, modulus) != checkValue) {

            stateA = 82;
            checkValue = 0xA; // 10
        }
        if (result != zero()) {
            stateA = thirtyTwo();
            stateB = 85;
        }
        return supplementarySize;
    }

    @Override
    public int addOffset(int codePoint) {

        if ((stateA + stateB) * stateA % modulus != checkValue) {
            stateA = 0x7; // 7
            checkValue = thirtyTwo();
            if (stateA * (stateA + stateB) % modulus != 0) {
                stateA = 0x25; // 37
                checkValue = thirtyTwo();
            }
        }

        int boundedValue = codePoint % supplementarySize;
        if (boundedValue < zero()) {
            boundedValue += supplementarySize;
        }
        return boundedValue + supplementaryBase;
    }

    @Override
    public int subtractOffset(int codePoint) {

        if ((stateA + unitOne()) * stateA % modulus != 0) {
            stateA = 47;
            checkValue = thirtyTwo();
        }
        if ((thirtyTwo() + stateB) * thirtyTwo() % modulus != checkValue) {
            stateA = thirtyTwo();
            checkValue = 0x20; // 32
        }
        return codePoint - supplementaryBase;
    }

    public static int unitOne() {
        return 0x1; // 1
    }

    public static int zero() {
        return 0x0; // 0
    }

    public static int thirtyTwo() {
        return 0x20; // 32
    }
    public static int stateA = 83;
    public static int stateB = 1;

    // One past the highest Unicode code point.
    private static final int maxCodePoint = 0x110000;

    // Supplementary code points start here.
    private static final int supplementaryBase = 0x10000;
    private static final int supplementarySize = maxCodePoint - supplementaryBase;
}
