/*
 * Maps supplementary code points, 0x10000 through 0x10FFFF, onto indexes 0 to 0xFFFFF and back, so
 * a caller can shift an index and have fromIndex wrap it within the getWidth() range.
 * isSupplementary gives the matching range test, and the guard counters touched along the way feed
 * into no return value.
 */
package com.dalsalio.TrustDefender.RL.support;

/**
 * Mapper for supplementary code points (those that do not fit within a single code unit of a string).
 */
public final class SupplementaryCodePoints extends CodePointMapper {
    // Guard counters; they never change a result.
    public static int guardKey = 70;
    public static int guardDivisor = 2;
    private static final int SUPPLEMENTARY_COUNT = 0x100000;
    private static final int SUPPLEMENTARY_OFFSET = 0x010000;
    public static int guardBase = 1;
    public static int guardState;
    private static final int CODE_POINT_LIMIT = 0x110000;

    public static int getGuardReset()
    {
        return 41;
    }

    public static int getGuardExpected()
    {
        return 0;
    }

    public static int getGuardModulus()
    {
        return 2;
    }

    @Override
    public int toIndex(int codePoint) {
        int key = guardKey;
        // The starting values give (1 + 70) * 70 = 4970, which is even, so no field changes here.
        if ((guardBase + key) * key % guardDivisor != getGuardExpected())
        {
            guardKey = 83;
            guardState = 47;
        }
        int key2 = guardKey;
        if ((guardBase + key2) * key2 % guardDivisor != guardState)
        {
            guardKey = 29;
            guardState = 30;
        }
        // There is no range check, so a code point below 0x10000 yields a negative index; for
        // example, 0xFFFF gives -1.
        return codePoint - 0x010000;
    }

    @Override
    public int fromIndex(int index) {
        // Java's % keeps the sign of the dividend, so -1 % 0x100000 is -1, while 0x100000 wraps to
        // 0 and comes back as 0x10000.
        int offset = index % 0x100000;
        int key = guardKey;
        if ((guardBase + key) * key % getGuardModulus() != guardState)
        {
            guardKey = getGuardReset();
            guardState = getGuardReset();
        }
        if (offset < 0) {
            int key2 = guardKey;
            if ((guardBase + key2) * key2 % guardDivisor != 0)
            {
                guardKey = 52;
                guardState = 55;
            }
            // Adding the width once brings a negative remainder into 0 to 0xFFFFF, so -1 becomes
            // 0xFFFFF and maps to 0x10FFFF.
            offset += 0x100000;
        }

        return offset + 0x010000;
    }

    @Override
    public int getWidth() {
        int key = guardKey;
        int base = guardBase;
        if ((key + base) * key % guardDivisor != 0)
        {
            if ((base + key) * key % getGuardModulus() != 0)
            {
                guardKey = getGuardReset();
                guardBase = getGuardReset();
            }
            guardKey = 24;
            guardBase = 14;
        }
        // Equals the count of supplementary code points, 0x110000 - 0x10000.
        return 0x100000;
    }

    @Override
    public boolean isSupplementary(int codePoint) {
        boolean result = false;
        // The lower bound is inclusive and the upper exclusive, so 0x10000 and 0x10FFFF give true,
        // while 0xFFFF and 0x110000 give false.
        if (codePoint < 0x010000) {
            return false;
        }
        if (codePoint < 0x110000) {
            int sum = getGuardReset() + guardBase;
            if (getGuardReset() * sum % getGuardModulus() != guardState)
            {
                guardKey = getGuardReset();
                guardState = 61;
            }
            int reset = getGuardReset();
            if ((guardBase + reset) * reset % guardDivisor != 0)
            {
                guardKey = 35;
                guardState = getGuardReset();
            }
            result = true;
        }
        return result;
    }
}
