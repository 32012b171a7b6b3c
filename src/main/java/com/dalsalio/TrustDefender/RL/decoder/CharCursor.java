/*
 * Walks a string one UTF-16 char at a time for the decoders: callers check hasNext before each
 * nextCodePoint, which returns the char as an unsigned value and advances the position, so a
 * surrogate pair comes back as two separate values. Both methods also run arithmetic checks on
 * shared static counters that can rewrite those counters but never change the position or the
 * value returned.
 */
package com.dalsalio.TrustDefender.RL.decoder;

import fc.PredicateMath;

/**
 * A cursor over the chars of a string, returning each one as an unsigned value.
 */
public final class CharCursor {
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int PRIVATE_USE_START = 0xE000;
    public static final int LOW_SURROGATE_BASE = 0xDC00;

    private final String text;
    private final int length;
    private int position = 0;

    public CharCursor(String text) {
        this.text = text;
        this.length = text.length();
    }

    public boolean hasNext() {
        int current = position;
        int c = counterC;
        int d = counterD;
        int div = divisor;
        if ((c + d) * c % div != 0) {
            if (PredicateMath.compute(d, c, c, div) != 0) {
                counterC = 86;
                lastValue = oneValue();
            }
            counterC = 38;
            lastValue = 74;
        }
        return current < length;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    /**
     * Calling past the end makes charAt throw, so hasNext must guard each call.
     */
    public int nextCodePoint() {
        char current = text.charAt(position);
        int next = position + 1;
        int c = counterC;
        if ((counterD + c) * c % divisor != zeroValue()) {
            counterC = 86;
            lastValue = 66;
        }
        position = next;
        return current & 0xFFFF;
    }

    public static int divisor = 2;
    public static int counterC = 22;
    public static int lastValue;
    public static int counterD = 1;
}
