package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ChallengeResult;

/**
 * Wraps the debug information of a token response in a ChallengeResult.
 */
final class ChallengeValueMapper implements UnaryFunction<String, ChallengeResult> {
    private static final ChallengeValueMapper INSTANCE = new ChallengeValueMapper();

    private ChallengeValueMapper() {
    }

    public static UnaryFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public final ChallengeResult apply(String debugInformation) {
        return new ChallengeResult(debugInformation);
    }
}
