/*
 * Wraps one int that is set directly or through a Builder that ORs in flagged values, and formats
 * it as hex. Its methods update two private static counters shared by all instances, and getValue,
 * equals, hashCode and toString throw or change their result by the counters' parity, so a result
 * depends on earlier calls.
 */
package com.welrorel.protection.config;

public final class HexId {
    // Scrambled state counters, updated on every call; some parities make a call throw.
    private static int lastIndex = 0;
    private static int nextIndex = 1;
    private int value;

    /**
     * Throws NullPointerException when lastIndex is odd, as lastIndex+121 is then even; equals,
     * toString and builder are what change lastIndex.
     */
    public final int getValue() {
        nextIndex = (lastIndex + 105) % 128;
        int i2 = this.value;
        nextIndex = (lastIndex + 121) % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
        return i2;
    }

    @Override
    public final boolean equals(Object other) {
        nextIndex = (lastIndex + 15) % 128;
        if (this == other) {
            lastIndex = (nextIndex + 11) % 128;
            nextIndex = (lastIndex + 103) % 128;
            return true;
        }
        if (other != null) {
            nextIndex = (lastIndex + 123) % 128;
            if (getClass() == other.getClass()) {
                if (this.value == ((HexId) other).value) {
                    // The result of an equal value depends on the counter's parity.
                    nextIndex = (lastIndex + 9) % 128;
                    // With lastIndex 0 this is 9, odd, so equal values compare true.
                    boolean z = nextIndex % 2 != 0;
                    nextIndex = (lastIndex + 85) % 128;
                    return z;
                }
                lastIndex = (nextIndex + 111) % 128;
                return false;
            }
        }
        // Reached for null or another class: returns false while lastIndex is even, otherwise
        // dividing by zero throws ArithmeticException.
        nextIndex = (lastIndex + 105) % 128;
        if (nextIndex % 2 != 0) {
            return false;
        }
        int i = 26 / 0;
        return false;
    }

    @Override
    public final int hashCode() {
        nextIndex = (lastIndex + 45) % 128;
        int i = this.value;
        nextIndex = (lastIndex + 89) % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
        return i;
    }

    @Override
    public final String toString() {
        // From the initial nextIndex 1 this gives 22, even, so 255 prints as "ff"; an odd sum
        // throws.
        lastIndex = (nextIndex + 21) % 128;
        if (lastIndex % 2 != 0) {
            Integer.toHexString(this.value);
            throw null;
        }
        return Integer.toHexString(this.value);
    }

    /**
     * The byte argument is ignored; it gives Builder a reachable path to the private int
     * constructor.
     */
    HexId(int value2, byte marker) {
        this(value2);
    }

    public static Builder builder() {
        Builder builder = new Builder((byte) 0);
        lastIndex = (nextIndex + 89) % 128;
        return builder;
    }

    public HexId() {
    }

    public static final class Builder {
        private static int lastIndex = 0;
        private static int nextIndex = 1;
        private int value;

        private Builder() {
        }

        Builder(byte marker) {
        }

        public final Builder setValue(int value2, boolean success) {
            // Builder code never writes its own lastIndex, so its sums stay 75, 125 and 35, all
            // odd, and no Builder check throws.
            nextIndex = (lastIndex + 75) % 128;
            if (nextIndex % 2 == 0) {
                throw null;
            }
            // Bits are ORed into a value that starts at 0: setValue(0x10, true) then
            // setValue(0x01, true) yields 0x11, while success false leaves it unchanged.
            if (success) {
                this.value |= value2;
                nextIndex = (lastIndex + 79) % 128;
            }
            nextIndex = (lastIndex + 125) % 128;
            if (nextIndex % 2 == 0) {
                throw null;
            }
            return this;
        }

        public final HexId build() {
            HexId hexId = new HexId(this.value, (byte) 0);
            nextIndex = (lastIndex + 35) % 128;
            if (nextIndex % 2 == 0) {
                throw null;
            }
            return hexId;
        }
    }

    private HexId(int value2) {
        this.value = value2;
    }
}
