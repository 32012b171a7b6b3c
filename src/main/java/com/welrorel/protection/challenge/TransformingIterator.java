package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.ThrowingFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "debug_information" text of a token response; a response without it fails with
 * JSONException.
 */
final class TransformingIterator implements ThrowingFunction<JSONObject, String, JSONException> {
    private static final TransformingIterator INSTANCE = new TransformingIterator();

    private TransformingIterator() {
    }

    public static ThrowingFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public final String apply(JSONObject json) throws JSONException {
        return json.getString("debug_information");
    }
}
