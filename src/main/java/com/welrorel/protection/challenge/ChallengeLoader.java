package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.SafeCall;
import org.json.JSONException;

public final class ChallengeLoader {
    // State counters used only for opaque branch checks.
    private static int seed = 1;
    private static int lastIndex = 0;

    public static Result<ChallengeConfig, JSONException> parseChallenge(String responseBody) {
        lastIndex = (((seed ^ 20) + ((seed & 20) << 1)) + ~0) % 128;
        // The body goes through two chained steps, and each is wrapped so a JSONException becomes
        // a failed Result instead of being thrown. A failure in the first step means the second
        // step is never applied.
        Result result = Result.of(responseBody).flatMap(SafeCall.wrapFunction(StringToJson.getInstance(), JSONException.class)).flatMap(SafeCall.wrapFunction(TokenResponseMapper.getInstance(), JSONException.class));
        int i = seed;
        lastIndex = ((((i | 78) << 1) - (i ^ 78)) + ~0) % 128;
        return result;
    }
}
