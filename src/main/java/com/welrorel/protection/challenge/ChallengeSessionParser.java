package com.welrorel.protection.challenge;

import com.welrorel.protection.config.ConfigHolder;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.model.ChallengeQuestion;
import com.welrorel.protection.model.SessionToken;
import org.json.JSONException;
import org.json.JSONObject;

final class ChallengeSessionParser implements ThrowingFunction<JSONObject, ConfigHolder, JSONException> {
    private static final ChallengeSessionParser INSTANCE = new ChallengeSessionParser();
    // State counters used only for opaque branch checks.
    private static int seed = 1;
    private static int tempState = 0;

    static {
        // 77 is odd, so with tempState = 0 this initializer always completes, and seed becomes 77.
        int i = ((tempState | 77) << 1) - (tempState ^ 77);
        seed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static ThrowingFunction getInstance() {
        // From seed = 77, i is 150 and i2 is 104. Both are even, so neither throw fires.
        int i = (seed + 74) + ~0;
        tempState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        ChallengeSessionParser challengeSessionParser = INSTANCE;
        int i2 = (seed ^ 27) + ((seed & 27) << 1);
        tempState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 22 / 0;
        }
        return challengeSessionParser;
    }

    private ChallengeSessionParser() {
    }

    @Override
    public final ConfigHolder apply(JSONObject input) throws JSONException {
        // Reads the "session" and "question" entries through h. The holder pairs them as a session
        // token and a challenge question. Any JSONException from h propagates to the caller.
        ConfigHolder configHolder = new ConfigHolder(new ChallengeQuestion(input.getString("question")), new SessionToken(input.getString("session")));
        seed = ((tempState & 47) + (47 | tempState)) % 128;
        return configHolder;
    }
}
