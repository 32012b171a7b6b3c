/*
 * Turns a Payload, passed as Object, into a JSONObject via PayloadJsonWriter, through one shared
 * instance.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.UnaryFunction;
import org.json.JSONObject;

final class ResponseToJson implements UnaryFunction<Object, JSONObject> {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int counter = 1;
    private static final ResponseToJson INSTANCE = new ResponseToJson();
    private static int lastValue;

    static {
        int state = ResponseToJson.counter;
        int mixed = state ^ 0x3b;
        int carry = -(-((state & 0x3b) << 1));
        // This adds 0x3b to counter, so lastValue starts at 60.
        int next = (mixed & carry) + (carry | mixed);
        lastValue = next % 128;
        int parity = next % 2;
    }

    public static UnaryFunction getInstance() {
        int state = ResponseToJson.counter;
        // This computes counter + 17. No method here writes counter, so it stays 1, next is always
        // 18, and the divide-by-zero branch is never reached.
        int next = ((state | 0x11) << 1) - (state ^ 0x11);
        lastValue = next % 128;
        int odd = next % 2 == 0 ? 0 : 1;
        ResponseToJson instance = ResponseToJson.INSTANCE;
        if (odd != 0) {
            int trap = 9 / 0;
        }
        return instance;
    }

    @Override
    public final JSONObject apply(Object obj) {
        int entryState = ResponseToJson.counter;
        int entryDoubled = (entryState ^ 5 | entryState & 5) << 1;
        int entryNegated = -(~entryState & 5 | entryState & ~5);
        int entryNext = (entryDoubled ^ entryNegated) + ((entryNegated & entryDoubled) << 1);
        lastValue = entryNext % 128;
        int entryParity = entryNext % 2;
        // A non-Payload argument throws ClassCastException.
        JSONObject json = PayloadJsonWriter.toJson((Payload) obj);
        int exitState = ResponseToJson.counter;
        int exitMixed = exitState & ~3 | ~exitState & 3;
        int exitCarry = (exitState & 3) << 1;
        // This equals counter + 3, which is always 4 because counter stays 1.
        int exitNext = (exitMixed & exitCarry) + (exitCarry | exitMixed);
        lastValue = exitNext % 128;
        int exitParity = exitNext % 2;
        return json;
    }

    private ResponseToJson() {
    }
}
