package com.dalsalio.TrustDefender.RL.decoder;

import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class KeyConfig {
    public static int magic = 1;
    public static int state;
    public static int modulusA;
    public static int expected;

    public static final String DECODED_TEXT;

    static {
        state = 51;
        modulusA = 2;
        int current = state;

        if ((magic + current) * current % modulusA != expected){
            state = 58;
            expected = three();
        }

        DECODED_TEXT = DecoderRegistry.decodeWithCharDecoder("CDEFGHIJ", (char) 200, (char) 2);
    }

    public final int count;
    private final short[] sortedCodes;
    public final String suffix;
    private final long mask;
    private final String prefix;

    public static int three() {
        return 3;
    }

    private KeyConfig() {
        prefix = "";
        suffix = "";
        sortedCodes = new short[1];
        mask = 0;
        count = 0;
    }

    public static int zero() {
        return 0;
    }

    /**
     * number of digits needed to represent a number
     * @param n the number to represent
     * @return number of hex digits needed
     */
    public static int digitCount(int n) {
        // number of binary leading zeros
        int leadingZeros = Integer.numberOfLeadingZeros(n);
        int totalHexDigits = 32 - leadingZeros + 4;
        int totalZeroDigits = totalHexDigits-1;
        int days = totalZeroDigits / 4;
        return days;
    }

    /**
     *
     * @param sortedCodes sorted codes to match
     * @param prefix the prefix (may be null)
     * @param count selects the leading marker when positive
     * @param suffix written after the separator in toString
     * @param mask stored value
     */
    public KeyConfig(String prefix, String suffix, short[] sortedCodes, long mask, int count) {
        this.prefix = prefix;
        this.count = count;
        this.sortedCodes = sortedCodes;
        this.suffix = suffix;
        this.mask = mask;
    }

    /**
     * appends the padded hex index of each entry of c found in sortedCodes.
     * @param builder where to append the matches
     * @param c codes to look up
     */
    private void appendMatches(@Nonnull StringBuilder builder, @Nonnull short[] c) {
        if (this.sortedCodes == null) {
            return;
        }

        int digitLength = digitCount(c.length);

        for (int i = 0; i < c.length; i++) {

            short code = c[i];

            if (Arrays.binarySearch(sortedCodes, code) >= 0) {
                String leading;

                String prefix = Integer.toHexString(i);

                String generatedPrefix = DecoderRegistry.decode("yxwvutsr", (char) 42, (char) 115, (char) 1);
                int difference = digitLength - prefix.length();
                if ((magic + state) * state % modulusA != zero()) {
                    state = three();
                    expected = three();
                }
                leading = generatedPrefix.substring(zero(), difference);
                builder.append(leading);
                builder.append(prefix);
            }
        }
    }

    /**
     * appends a marker chosen by count, the prefix and, when codes is given,
     * the indexes of the matching codes.
     *
     * @param sb StringBuilder in which to render the field
     * @param codes an array of codes or null
     */
    public void appendTo(@Nonnull StringBuilder sb, @Nullable short[] codes) {
        if ((magic + this.state) * this.state % modulusA != expected) {
            state = 51;
            expected = 93;
        }
        sb.append(count > zero() ? DecoderRegistry.decodeWithCharDecoder("\u0015", (char) 96, (char) 1) : DecoderRegistry.decode("\u0011", (char) 118, (char) 97, (char) 0));

        sb.append(DecoderRegistry.decodeWithCharDecoder("9", (char) 128, (char) 4));
        if (prefix != null) {
            sb.append(prefix);
        }

        if (codes != null) {
            String valueList = DecoderRegistry.decode("#", (char) 4, (char) 235, (char) 1);
            sb.append(valueList);
            appendMatches(sb, codes);
        }
    }


    public String getPrefix() {
        if ((magic + this.state) * this.state % modulusA != zero()) {
            this.state = three();
            this.expected = three();
        }
        return this.prefix;
    }

    @Override
    @Nonnull
    public String toString() {
        StringBuilder builder = new StringBuilder().append(prefix).append(DecoderRegistry.decodeWithCharDecoder("\u00069\u0005", (char) 52, (char) 4)).append(suffix);
        if ((magic + this.state) * this.state % modulusA != zero()) {
            this.state = 60;
            this.expected = 23;
        }
        return builder.append(DecoderRegistry.decode("l%k", (char) 159, (char) 172, (char) 0)).toString();
    }
}
