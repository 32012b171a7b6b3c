/*
 * Works on character codes 1 to 127: decrement subtracts one, wrapToAscii folds any int into that
 * range, getMaxAscii gives 127, and isAsciiRange accepts values from 1 up to, but not including,
 * 128. Each method also reads and rewrites the public static fields counter, stateTag and
 * stepSize, which every instance shares, but none of those writes changes any returned value.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public final class ModularCharRange extends CharCodecBase {
    private static final int CHAR_LIMIT = 0x0080;
    public static int counter = 27;
    public static int stateTag;
    public static int modulusBase = 2;
    public static int stepSize = 1;

    private static final int MIN_CHAR = 0x0001;

    private static final int MAX_CHAR = 0x007F;

    /**
     * Down count
     *
     * @param current Current character
     * @return character - 1
     */
    @Override
    public int decrement(int current) {
        // No wrapping happens here: 1 gives 0, which isAsciiRange rejects.
        final int result = current - 1;

        final int counterValue = counter;
        final int stepValue = stepSize;
        // With the starting values counter 27 and stepSize 1, (27+1)*27 = 756 is even, so with
        // modulusBase 2 neither branch below runs.
        final int product = (counterValue + stepValue) * counterValue;
        if ((stepValue + counterValue) * counterValue % modulusBase != 0) {
            counter = getModulusSeed();
            stateTag = 26;
        }
        if (product % modulusBase != 0) {
            counter = 99;
            stateTag = 20;
        }

        return result;
    }

    public static int getUnitValue() {
        return 1;
    }

    public static int getModulusSeed() {
        return 61;
    }

    /**
     * Wraps a value into the range MIN_CHAR..MAX_CHAR
     *
     * @param value Current decrement code
     * @return Character code in the range 1..127
     */
    @Override
    public int wrapToAscii(int value) {
        // Java's % keeps the sign of the dividend, so a negative remainder is raised by 127 first;
        // for example -5 gives -5+127+1 = 123, 0 gives 1, 126 gives 127, and 127 wraps to 1.
        final int result = (value % MAX_CHAR) < 0 ? ((value % MAX_CHAR) + MAX_CHAR) + MIN_CHAR : (value % MAX_CHAR) + MIN_CHAR;

        final int counterValue = counter;
        if ((stepSize + counterValue) * counterValue % modulusBase != stateTag) {
            counter = getModulusSeed();
            stateTag = getModulusSeed();
            final int updatedCounter = counter;
            if ((stepSize + updatedCounter) * updatedCounter % modulusBase != 0) {
                counter = getModulusSeed();
                stateTag = 26;
            }
        }

        return result;
    }

    @Override
    public int getMaxAscii() {
        final int maxAsciiCode = MAX_CHAR;
        final int counterValue = counter;
        if ((stepSize + counterValue) * counterValue % modulusBase != 0) {
            if ((getUnitValue() + counterValue) * counter % modulusBase != stateTag) {
                counter = 65;
                stateTag = 62;
            }
            counter = 71;
            stepSize = getModulusSeed();
        }
        return maxAsciiCode;
    }

    @Override
    public boolean isAsciiRange(int value) {
        boolean inRange = true;
        // The upper limit is exclusive, so 127 passes while 0 and 128 return false.
        if (value >= MIN_CHAR && value < CHAR_LIMIT) {
            final int counterValue = counter;
            if ((stepSize + counterValue) * counterValue % modulusBase != 0) {
                counter = 75;
                stateTag = getModulusSeed();
            }
            final int sum = getModulusSeed() + stepSize;
            if (getModulusSeed() * sum % modulusBase != stateTag) {
                counter = getModulusSeed();
                stateTag = 88;
            }
        } else {
            inRange = false;
        }
        return inRange;
    }
}
