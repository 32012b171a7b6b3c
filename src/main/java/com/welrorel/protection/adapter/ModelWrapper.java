/*
 * Each apply casts its argument to String and returns a fresh ChallengeEnvelope around it, so no
 * two calls share an envelope. The two counters feed each other: getInstance sets offset to
 * getContentLength + 41 and apply sets getContentLength to offset + 97, each mod 128, so
 * getContentLength stays even and offset odd.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ChallengeEnvelope;

/**
 * Stateless singleton that wraps a String in a new ChallengeEnvelope.
 */
final class ModelWrapper implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private static final ModelWrapper INSTANCE = new ModelWrapper();

    static {
        // From getContentLength 0 this sets offset to 61.
        int state = getContentLength;
        int i = state & 61;
        int i1 = i - ~(state ^ 61 | i) - 1;
        offset = i1 % 128;
        int i2 = i1 % 2;
    }

    private ModelWrapper() {
    }

    public static UnaryFunction getInstance() {
        int i = (getContentLength + 42) - 1;
        offset = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return INSTANCE;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        final ChallengeEnvelope<String> modelEnvelope = new ChallengeEnvelope<>((String) obj);
        int i = offset;
        int i2 = (i ^ 97) + ((i & 97) << 1);
        getContentLength = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            int i3 = 93 / 0;
        }
        return modelEnvelope;
    }
}
