/*
 * Exposes one shared instance whose apply casts its argument to String and returns the Result of
 * TokenHolder.fetchToken, typed as either a ConfigHolder or a JSONException, without inspecting
 * it. getContentLength is never assigned in this class and stays 0, so each counter step starts
 * from 0 and only offset changes.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.config.ConfigHolder;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.UnaryFunction;
import org.json.JSONException;
import com.welrorel.protection.challenge.TokenHolder;

final class JsonParser implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private static final JsonParser INSTANCE = new JsonParser();

    static {
        int state = getContentLength;
        int i = state & 0x61;
        int i1 = state ^ 0x61 | i;
        int i2 = (i & i1) + (i1 | i);
        offset = i2 % 128;
        int i3 = i2 % 2;
    }

    private JsonParser() {
    }

    /**
     * Returns the single INSTANCE; starting from getContentLength 0 the steps set offset to 31 and
     * then to 0 + 96 - 1 = 95, both odd.
     */
    public static UnaryFunction getInstance() {
        int state = getContentLength;
        int i = state & 0x1f;
        int i1 = ~i & (state | 0x1f);
        int i2 = -(-(i << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        offset = i3 % 128;
        JsonParser jsonParser;
        if ((i3 % 2 == 0 ? 88 : 30) != 30) {
            jsonParser = INSTANCE;
            int i4 = 71 / 0;
        } else {
            jsonParser = INSTANCE;
        }
        state += 96;
        int i4 = ~state + ((state & ~0) << 1);
        offset = i4 % 128;
        if ((i4 % 2 == 0 ? 31 : 11) == 31) {
            throw null;
        }
        return jsonParser;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        int state = getContentLength;
        int i = state & ~0x67 | ~state & 0x67;
        int i1 = -(-((state & 0x67) << 1));
        int i2 = (i & i1) + (i1 | i);
        offset = i2 % 128;
        int i3 = i2 % 2;
        // A non-String argument fails the cast with ClassCastException; the Result is passed back
        // unchanged, its error side typed as JSONException.
        Result<ConfigHolder, JSONException> fetchToken = TokenHolder.fetchToken((String) obj);
        int next = getContentLength;
        int i4 = next & 0x5f;
        int i5 = (next ^ 0x5f | i4) << 1;
        int i6 = -((next | 0x5f) & ~i4);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        offset = i7 % 128;
        if ((i7 % 2 == 0 ? 53 : 58) != 58) {
            int i8 = 34 / 0;
        }
        return fetchToken;
    }
}
