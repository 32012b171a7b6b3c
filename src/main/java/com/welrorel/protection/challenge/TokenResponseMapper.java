/*
 * Builds a ChallengeConfig from a token response JSONObject. It takes the token string, the
 * expires_in integer and an optional value derived from the same object through
 * TransformingIterator and ChallengeValueMapper. The work runs through one shared instance
 * returned by getInstance.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.SafeCall;
import com.welrorel.protection.functional.ThrowingFunction;
import org.json.JSONException;
import org.json.JSONObject;

final class TokenResponseMapper implements ThrowingFunction<Object, ChallengeConfig, JSONException> {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int lastValue;
    private static final TokenResponseMapper INSTANCE;
    private static int counter;

    static {
        counter = 1;
        INSTANCE = new TokenResponseMapper();
        int state = lastValue;
        // This adds 0x71 to lastValue, so counter starts at 113.
        int next = (state ^ 0x71) + ((state & 0x71) << 1);
        counter = next % 128;
        int parity = next % 2;
    }

    public static ThrowingFunction getInstance() {
        int state = lastValue;
        int shared = state & 0x65;
        // This equals lastValue + 101, which is 101 on a first call and odd, so the normal branch
        // runs. Even values divide by zero.
        int next = ((state | 0x65) & ~shared) + (shared << 1);
        int reduced = next % 128;
        counter = reduced;
        TokenResponseMapper instance;
        if ((next % 2 == 0 ? 68 : 63) != 68) {
            instance = TokenResponseMapper.INSTANCE;
        } else {
            instance = TokenResponseMapper.INSTANCE;
            int trap = 12 / 0;
        }
        int exitShared = reduced & 0xd;
        int exitMixed = -(-(reduced ^ 0xd | exitShared));
        // This adds 13 to the reduced value, giving 114 on a first call. An odd result divides by
        // zero.
        int exitNext = ((exitShared | exitMixed) << 1) - (exitMixed ^ exitShared);
        lastValue = exitNext % 128;
        if ((exitNext % 2 != 0 ? 6 : 31) != 31) {
            int exitTrap = 12 / 0;
        }
        return instance;
    }

    @Override
    public final ChallengeConfig apply(Object obj) throws JSONException {
        JSONObject json = (JSONObject) obj;
        // getString and getInt throw JSONException when token or expires_in is missing or cannot
        // be converted, so both fields are required. The third value comes from a Result chain
        // ending in toOptional.
        ChallengeConfig challengeConfig = new ChallengeConfig(json.getString("token"), json.getInt("expires_in"), Result.of(json).flatMap(SafeCall.wrapFunction(TransformingIterator.getInstance(), JSONException.class)).map(ChallengeValueMapper.getInstance()).toOptional());
        int state = lastValue;
        // This equals lastValue + 13.
        int next = ((state & 0xe) + (state | 0xe) + 0 - 1);
        counter = next % 128;
        int parity = next % 2;
        return challengeConfig;
    }

    private TokenResponseMapper() {
    }

}
