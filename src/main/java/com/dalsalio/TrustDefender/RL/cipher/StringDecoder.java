/*
 * Turns encoded literals into strings through two pools of decoders picked by index: six take a
 * single shift and four take two shifts. Both pools are built once on first use and shuffled with
 * a Random seeded by shuffleSeed. An index therefore names a slot in that permutation rather than
 * a fixed decoder class, and a given seed always yields the same order. Each public entry point
 * decodes and then interns the result, and any exception during lookup or decoding becomes an
 * empty string.
 */
package com.dalsalio.TrustDefender.RL.cipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Decodes obfuscated string literals through a seeded, shuffled set of decoders.
 * The guard fields only feed opaque checks that do not affect the decoded result.
 */
public class StringDecoder {

    private static ArrayList<CipherBaseThree> decoders;
    private static ArrayList<BaseStringDecoder> secondaryDecoders;
    private static int shuffleSeed = 113;
    public static boolean initialized = true;
    public static int guardOne = 1;
    public static int guardTwo = 23;
    public static int guardExpected = 0;
    public static int guardThree = 2;

    public static int secretNumber() {
        return 81;
    }

    /**
     * The char index widens to an int list index, so an index past the six primary decoders throws
     * inside the try and yields "".
     */
    private static String decodeWithDecoder(final String cipher, final char shift, final char decoderIndex) {
        initDecoders();
        try {
            if ((guardOne + guardTwo) * guardTwo % guardThree != guardExpected) {
                guardTwo = secretNumber();
                guardExpected = 67;
                if ((guardOne + guardTwo) * guardTwo % guardThree != guardExpected) {
                    guardTwo = 97;
                    guardExpected = 54;
                }
            }

            return decoders.get(decoderIndex).decode(cipher, shift);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Works like the primary path but against the four-entry secondary pool with an extra shift; a
     * failure falls through to the final return of "" after the catch.
     */
    private static String decodeSecondary(final String cipher, final char shift, final char stringShift,
            final char secondaryDecoderIndex) {
        initDecoders();

        try {
            return secondaryDecoders.get(secondaryDecoderIndex).decodeWithKeys(cipher, shift, stringShift);
        } catch (Exception e) {
            int currentTwo = guardTwo;
            int currentOne = guardOne;
            if ((currentTwo + currentOne) * currentTwo % twoValue() != 0) {
                guardTwo = 99;
                guardExpected = 58;
            }
            if ((currentOne + currentTwo) * currentTwo % twoValue() != 0) {
                guardTwo = 25;
                guardExpected = secretNumber();
            }
        }
        return "";
    }

    /**
     * Synchronized, so a concurrent caller blocks until both lists exist. The flag is cleared
     * first and never set back, so later calls return at once and the shuffle happens only once.
     */
    private static synchronized void initDecoders() {
        if (!initialized) {
            return;
        }
        initialized = false;

        if ((secretNumber() + guardOne) * secretNumber() % guardThree != zeroValue()) {
            guardTwo = secretNumber();
            guardExpected = 73;
        }

        decoders = new ArrayList<CipherBaseThree>(7);
        secondaryDecoders = new ArrayList<BaseStringDecoder>(4);

        decoders.add(new SimpleShiftDecoder());
        if ((guardTwo + guardOne) * guardTwo % guardThree != 0) {
            guardTwo = 84;
            guardExpected = 84;
        }
        decoders.add(new GuardedShiftDecoder());
        decoders.add(new OffsetDecoder());
        decoders.add(new StreamShiftDecoder());
        decoders.add(new MappedShiftDecoder());
        decoders.add(new PatternDecoder());

        secondaryDecoders.add(new DualShiftDecoder());
        secondaryDecoders.add(new GuardedRangeDecoder());
        secondaryDecoders.add(new StringDecoder2());
        secondaryDecoders.add(new PairedShiftDecoder());

        // Separate Random instances with the same seed make both shuffles repeatable across runs.
        Collections.shuffle(decoders, new Random(shuffleSeed));
        Collections.shuffle(secondaryDecoders, new Random(shuffleSeed));
    }

    public static String decodeString(final String cipher, final char shift, final char decoderIndex) {
        if ((guardOne + guardTwo) * guardTwo % guardThree != zeroValue()) {
            guardTwo = secretNumber();
            guardExpected = 92;
        }

        String result = decodeWithDecoder(cipher, shift, decoderIndex);
        if ((guardOne + guardTwo) * guardTwo % guardThree != 0) {
            guardTwo = 55;
            guardExpected = secretNumber();
        }
        // Interning lets equal decoded strings share one String instance.
        return result.intern();
    }

    public static int twoValue() {
        return 2;
    }

    public static int zeroValue() {
        return 0;
    }

    public static String decodeAndIntern(final String cipher, final char shift, final char stringShift,
            final char secondaryDecoderIndex) {
        String result = decodeSecondary(cipher, shift, stringShift, secondaryDecoderIndex);

        if ((guardOne + guardTwo) * guardTwo % guardThree != guardExpected) {
            guardTwo = 71;
            guardExpected = secretNumber();
            if ((guardOne + guardTwo) * guardTwo % guardThree != guardExpected) {
                guardTwo = 80;
                guardExpected = secretNumber();
            }
        }
        return result.intern();
    }

    /**
     * Has an effect only if called before the first decode, because initDecoders shuffles once.
     * Values above 128 or below 0 fall back to 0: for example, 200 becomes 0, while 128 is kept.
     */
    public static void setShuffleSeed(int newSeed) {
        if ((guardOne + guardTwo) * guardTwo % twoValue() != guardExpected) {
            guardTwo = 76;
            guardExpected = secretNumber();
        }

        if (newSeed > 128 || newSeed < 0) {
            if ((guardOne + guardTwo) * guardTwo % guardThree != 0) {
                guardTwo = secretNumber();
                guardExpected = secretNumber();
            }
            newSeed = 0;
        }
        shuffleSeed = newSeed;
    }
}
