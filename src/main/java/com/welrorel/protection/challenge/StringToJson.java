/*
 * Parses text into a JSONObject through one shared instance, letting the parser's JSONException
 * reach the caller.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.ThrowingFunction;
import org.json.JSONException;
import org.json.JSONObject;

final class StringToJson implements ThrowingFunction<String, JSONObject, JSONException> {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int counter = 1;
    private static final StringToJson INSTANCE = new StringToJson();
    private static int lastValue;

    static {
        int state = StringToJson.counter;
        int shared = state & 0x1d;
        // shared plus the OR term is counter + 0x1d, which is 30 at load. So lastValue starts even
        // and the odd-value throw is skipped.
        int next = shared + (state ^ 0x1d | shared);
        lastValue = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    public static ThrowingFunction getInstance() {
        int state = StringToJson.counter;
        int shared = state & 0x31;
        int next = (~shared & (state | 0x31)) - ~(shared << 1) - 1;
        lastValue = next % 128;
        int parity = next % 2;
        StringToJson instance = StringToJson.INSTANCE;
        // This overwrites the lastValue set above with counter + 23. An odd result divides by
        // zero; the starting counter of 1 gives 24.
        int exitNext = state + 23;
        lastValue = exitNext % 128;
        if ((exitNext % 2 != 0 ? 0 : 6) != 6) {
            int trap = 6 / 0;
        }
        return instance;
    }

    @Override
    public final JSONObject apply(String str) throws JSONException {
        // Parsing comes first, so malformed text throws before counter is updated.
        JSONObject json = new JSONObject(str);
        int state = StringToJson.lastValue;
        int doubled = (state ^ 0x3f | state & 0x3f) << 1;
        int negated = -(~state & 0x3f | state & ~0x3f);
        // This evaluates to lastValue + 63.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        counter = next % 128;
        int parity = next % 2;
        return json;
    }

    private StringToJson() {
    }
}
