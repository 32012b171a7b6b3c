/*
 * Chain step that returns the whole JSON object serialized, rather than the value under a key.
 */
package com.ixtabex.network.parsers;

import org.json.JSONException;
import org.json.JSONObject;

public class FullParser extends ResponseParser {
    @Override
    protected String findJsonToString(JSONObject jsonRequest) throws JSONException {
        return jsonRequest.toString();
    }
}
