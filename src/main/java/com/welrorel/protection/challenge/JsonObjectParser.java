package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.ThrowingFunction;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonObjectParser implements ThrowingFunction<String, JSONObject, JSONException> {
    private static final JsonObjectParser INSTANCE = new JsonObjectParser();

    // State counters used only for opaque branch checks.
    private static int seed = 1;
    private static int tempState = 0;

    static {
        int i = seed;
        // (1 | 63) << 1 minus (1 ^ 63) is 128 - 62, so tempState is 64.
        tempState = (((i | 63) << 1) - (i ^ 63)) % 128;
    }

    public static ThrowingFunction getInstance() {
        // tempState becomes seed + 31, and i becomes seed + 54. Both keep seed's parity. seed
        // starts odd and % 128 keeps it odd, so the throw below never fires. From seed = 1 the
        // steps give 32, then 55.
        tempState = (((seed + 33) - 1) + ~0) % 128;
        int i = ((tempState + 25) - 1) + ~0;
        seed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return INSTANCE;
    }

    private JsonObjectParser() {
    }

    @Override
    public final JSONObject apply(String payload) throws JSONException {
        // A malformed payload makes this constructor throw JSONException. ChallengeLoader turns
        // that into a failed Result.
        JSONObject jSONObject = new JSONObject(payload);
        tempState = ((seed & 109) + (109 | seed)) % 128;
        return jSONObject;
    }
}
