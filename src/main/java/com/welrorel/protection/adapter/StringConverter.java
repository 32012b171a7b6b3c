/*
 * Shared singleton whose apply casts its argument to String and returns the String from
 * ChallengeFlow.maxAgeValue. Class setup sets offset to 49, getInstance sets getContentLength to
 * offset + 37, and apply writes getContentLength as offset + 111 and then offset as that + 109,
 * each mod 128.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.UnaryFunction;

final class StringConverter implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private static final StringConverter INSTANCE = new StringConverter();

    static {
        int state = getContentLength;
        int i = (state & 0x32) + (state | 0x32) - 1;
        offset = i % 128;
        int i1 = i % 2;
    }

    private StringConverter() {
    }

    public static UnaryFunction getInstance() {
        int state = offset;
        int i = (state & 0x25) - ~-(-(state | 0x25)) - 1;
        getContentLength = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return INSTANCE;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        // From offset 49: 49 | 0x6f is 127 and 49 & 0x6f is 33, so 254 - 94 gives 160 and
        // getContentLength becomes 32; next, 32 + 109 = 141 leaves offset at 13.
        int state = offset;
        int i = state | 0x6f;
        int i1 = (i << 1) - (~(state & 0x6f) & i);
        getContentLength = i1 % 128;
        int i2 = i1 % 2;
        String convertString = ChallengeFlow.maxAgeValue((String) obj);
        int next = getContentLength;
        int i3 = next & 0x6d;
        int i4 = next ^ 0x6d | i3;
        int i5 = (i3 & i4) + (i4 | i3);
        offset = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return convertString;
    }
}
