/*
 * Shared singleton whose apply casts its argument to String and returns whatever
 * ChallengeFlow.isMaxAge yields for it. Setup sets offset to 5; getInstance writes
 * getContentLength twice, ending at offset + 39, and apply sets offset to getContentLength + 107,
 * each mod 128.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.UnaryFunction;

final class StringNormalizer implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private static final StringNormalizer INSTANCE = new StringNormalizer();

    static {
        int state = getContentLength;
        int i = state & 5;
        int i1 = state ^ 5 | i;
        int i2 = (i & i1) + (i1 | i);
        offset = i2 % 128;
        int i3 = i2 % 2;
    }

    private StringNormalizer() {
    }

    public static UnaryFunction getInstance() {
        int i = offset;
        int i2 = i & 39;
        // Here i2 minus ~(-y) minus 1 equals i2 - y, so from offset 5 this is 5 - 39 = -34; the
        // next assignment replaces it with 44.
        int i3 = (i2 - (~(-(i ^ 39 | i2)))) - 1;
        getContentLength = i3 % 128;
        int i4 = i3 % 2;
        StringNormalizer stringNormalizer = INSTANCE;
        int i6 = i & 39;
        int i8 = ((i | 39) & (~i6)) + (i6 << 1);
        getContentLength = i8 % 128;
        if ((i8 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return stringNormalizer;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        int i = (getContentLength + 108) - 1;
        offset = i % 128;
        int odd = i % 2 == 0 ? 0 : 1;
        String str = (String) obj;
        if (odd != 1) {
            ChallengeFlow.isMaxAge(str);
            throw null;
        }
        return ChallengeFlow.isMaxAge(str);
    }
}
