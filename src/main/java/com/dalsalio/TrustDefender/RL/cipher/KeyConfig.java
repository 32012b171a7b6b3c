package com.dalsalio.TrustDefender.RL.cipher;

import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class KeyConfig {

    public final int level;
    public final String value;
    private final long mask;
    public static int guardA = 1;
    public static int guardState = 51;
    public static int guardExpected = 0;
    public static int guardModulus = 2;
    private final String label;
    private final short[] sortedKeys;
    public static final String tagPrefix;

    static {
        if ((guardA + guardState) * guardState % guardModulus != guardExpected) {
            guardState = 58;
            guardExpected = threeConstant();
        }
        tagPrefix = StringDecoder.decodeString("CDEFGHIJ", '\u00C8', '\u0002');
    }

    @Override
    @Nonnull
    public String toString() {
        StringBuilder builder = new StringBuilder().append(label)
                .append(StringDecoder.decodeString("\u00069\u0005", '4', '\u0004')).append(value);
        if ((guardA + guardState) * guardState % guardModulus != zeroConstant()) {
            guardState = 60;
            guardExpected = 23;
        }
        return builder.append(StringDecoder.decodeAndIntern("l%k", '\u009F', '\u00AC', '\u0000')).toString();
    }

    public String getLabel() {
        if ((guardA + guardState) * guardState % guardModulus != 0) {
            guardState = threeConstant();
            guardExpected = threeConstant();
        }
        return label;
    }

    public KeyConfig(String label, String value, short[] sortedKeys, long mask, int level) {
        this.label = label;
        this.level = level;
        this.sortedKeys = sortedKeys;
        this.value = value;
        this.mask = mask;
    }

    private KeyConfig() {
        this("", "", new short[1], 0, 0);
    }

    private void appendHexIndices(@Nonnull StringBuilder out, @Nonnull short[] keys) {
        if (sortedKeys == null) {
            return;
        }

        int indexBitCount = hexDigitCount(keys.length);
        for (int i = 0; i < keys.length; ++i) {
            short k = keys[i];
            if (Arrays.binarySearch(sortedKeys, k) >= 0) {
                String hexIndex = Integer.toHexString(i);
                String prefix = StringDecoder
                        .decodeAndIntern("yxwvutsr", '*', 's', '\u0001')
                                .substring(0, indexBitCount - hexIndex.length());
                if ((guardA + guardState) * guardState % guardModulus != 0) {
                    guardState = threeConstant();
                    guardExpected = threeConstant();
                }
                out.append(prefix);
                out.append(hexIndex);
            }
        }
    }

    public static int hexDigitCount(int valueCount) {
        return (32 - Integer.numberOfLeadingZeros(valueCount) + 4 - 1) / 4;
    }

    public static int threeConstant() {
        return 3;
    }

    public static int zeroConstant() {
        return 0;
    }

    public void appendTo(@Nonnull StringBuilder out, @Nullable short[] keys) {
        if ((guardA + guardState) * guardState % guardModulus != guardExpected) {
            guardState = 51;
            guardExpected = 93;
        }

        out.append(level > 0 ? StringDecoder.decodeString("\u0015", '`', '\u0001') :
            StringDecoder.decodeAndIntern("\u0011", 'v', 'a', '\u0000'));
        out.append(StringDecoder.decodeString("9", '\u0080', '\u0004'));
        if (null != label) {
            out.append(label);
        }
        if (null != keys) {
            out.append(StringDecoder.decodeAndIntern("#", '\u0004', '\u00EB', '\u0001'));
            appendHexIndices(out, keys);
        }
    }
}
