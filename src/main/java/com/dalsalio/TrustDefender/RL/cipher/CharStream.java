package com.dalsalio.TrustDefender.RL.cipher;

/**
 * Wraps a String, providing direct char-based access.
 *
 */
public final class CharStream {
    public static int stateC = 62;
    private final int length;
    private final String text;
    public static final int PRIVATE_USE_START = 57344;
    public static final int HIGH_SURROGATE_START = 55296;
    public static final int LOW_SURROGATE_START = 56320;
    private int position = 0;
    public static final int LOW_SURROGATE_ALT = 56320;

    public static int stateB = 0;
    public static int divisorA = 2;
    public static int stepSize = 1;

    public static int getStepCount() {
        return 21;
    }

    public CharStream(String sourceText) {
        text = sourceText;
        length = sourceText.length();
    }

    /**
     * Returns the NEXT char from the stream.
     *
     * @return Character as unsigned int
     */
    public int nextChar() {
        char c = text.charAt(position);
        position++;

        if ((stateC + stepSize) * stateC % divisorA != 0) {
            stateC = getStepCount();
            stateB = 52;
        }

        int unsignedValue = (int) c & 0xffff;
        if ((stateC + stepSize) * stateC % divisorA != stateB) {
            stateC = getStepCount();
            stateB = 35;
        }
        return unsignedValue;
    }

    /**
     * Returns true if more characters remain (nextChar() will function)
     *
     * @return true if next character is readable
     */
    public boolean hasMore() {
        if (position < length) {
            if ((stateC + stepSize) * stateC % divisorA != stateB) {
                stateC = getStepCount();
                stateB = 97;
            }
            if ((stateC + stepSize) * stateC % divisorA != stateB) {
                stateC = getStepCount();
                stateB = 60;
            }
            return true;
        }
        return false;
    }
}
