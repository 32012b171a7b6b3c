/*
 * Serializes a JSONObject to its compact text via toString, through one shared instance. None of
 * the state updates in this class carries a parity check, so none of them can throw.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.UnaryFunction;
import org.json.JSONObject;

final class JsonToString implements UnaryFunction<JSONObject, String> {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int counter = 1;
    private static final JsonToString INSTANCE = new JsonToString();
    private static int lastValue;

    static {
        // lastValue starts at 40.
        int next = counter + 39;
        lastValue = next % 128;
        int parity = next % 2;
    }

    public static UnaryFunction getInstance() {
        int state = JsonToString.lastValue;
        // This sums to lastValue + 121, but the counter written here is replaced a few lines below
        // by lastValue + 69.
        int next = (state & 0x79) + (state | 0x79);
        counter = next % 128;
        int parity = next % 2;
        JsonToString instance = JsonToString.INSTANCE;
        int exitNext = state + 69;
        counter = exitNext % 128;
        int exitParity = exitNext % 2;
        return instance;
    }

    @Override
    public final String apply(JSONObject json) {
        int entrySum = JsonToString.counter + 10;
        // ~x + 2x is x - 1, so entryNext is counter + 9.
        int entryNext = ~entrySum + ((entrySum & ~0) << 1);
        lastValue = entryNext % 128;
        int entryParity = entryNext % 2;
        String text = json.toString();
        int exitState = JsonToString.counter;
        int exitShared = exitState & 0x17;
        int exitCombined = exitState | 0x17;
        int exitNext = (exitShared & exitCombined) + (exitCombined | exitShared);
        lastValue = exitNext % 128;
        int exitParity = exitNext % 2;
        return text;
    }

    private JsonToString() {
    }
}
