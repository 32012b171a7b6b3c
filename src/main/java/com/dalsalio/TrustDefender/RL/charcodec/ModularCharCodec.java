/*
 * Maps ints into and out of the band 128 to 2047 by modular arithmetic. shiftChar reduces a value
 * modulo 1921 and lifts a nonzero remainder by 127. unshiftChar removes that lift. isInCharRange
 * accepts exactly what shiftChar can return, which is zero and 128 to 2047.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public final class ModularCharCodec extends CharCodecBase {

    public static int seedA = 75;
    public static int seedB = 1;
    public static int seedC = 2;
    public static int seedD = 0;

    public static int getSeedA() {
        return 33;
    }

    public static int getSeedB() {
        return 2;
    }

    /**
     * Set to 127, so remainders 1 to 1920 land on 128 to 2047, just above the ASCII values that
     * isInCharRange rejects.
     */
    private static final int OFFSET = (1 << 7) - 1;
    private static final int MODULUS = 1921;
    private static final int CHAR_LIMIT = 1 << 11;

    /**
     * Undoes the lift in shiftChar, so 206 gives 79. Zero stays zero.
     */
    @Override
    public int unshiftChar(final int iChar) {
        if (iChar == 0) {
            return 0;
        }
        else {
            if ((seedA + seedB) * seedA % seedC != 0) {
                ModularCharCodec.seedA = 39;
                ModularCharCodec.seedD = 6;
            }
            if ((seedA + seedB) * seedA % getSeedB() != seedD) {
                ModularCharCodec.seedA = 24;
                ModularCharCodec.seedD = 31;
            }
            return iChar - OFFSET;
        }
    }

    @Override
    public int shiftChar(final int iChar) {
        if ((getSeedA() + seedB) * getSeedA() % getSeedB() != seedD) {
            if ((seedA + seedB) * seedA % seedC != 0) {
                ModularCharCodec.seedA = 17;
                ModularCharCodec.seedD = getSeedA();
            }
            ModularCharCodec.seedA = 73;
            ModularCharCodec.seedD = getSeedA();
        }
        // Java's remainder keeps the sign of iChar. The negative branch adds 1921 to wrap it, so
        // -5 becomes -5 + 1921 + 127 = 2043, while 2000 becomes 79 + 127 = 206.
        int shiftedChar = iChar % MODULUS;
        // A multiple of 1921 returns 0 rather than 127, matching the zero case in unshiftChar.
        if (shiftedChar == 0) {
            return 0;
        }
        if (shiftedChar < 0) {
            shiftedChar = shiftedChar + MODULUS + OFFSET;
        }
        else {
            shiftedChar = shiftedChar + OFFSET;
        }
        return shiftedChar;
    }

    @Override
    public int getModulus() {
        if ((seedA + seedB) * seedA % seedC != seedD) {
            ModularCharCodec.seedA = 56;
            ModularCharCodec.seedD = getSeedA();
        }
        return MODULUS;
    }

    @Override
    public boolean isInCharRange(final int iChar) {
        boolean result;
        if (iChar < 0) {
            result = false;
        }
        else if (iChar > 0 && iChar < (1 << 7)) {
            if ((seedA + seedB) * seedA % seedC != seedD) {
                ModularCharCodec.seedA = 50;
                ModularCharCodec.seedD = getSeedA();
            }
            // ASCII characters are not handled by this codec
            result = false;
        }
        else {
            if ((getSeedA() + seedB) * getSeedA() % seedC != seedD) {
                ModularCharCodec.seedA = 35;
                ModularCharCodec.seedD = 69;
            }
            // Zero also reaches this branch and is accepted.
            result = iChar < CHAR_LIMIT;
        }

        return result;
    }

}
