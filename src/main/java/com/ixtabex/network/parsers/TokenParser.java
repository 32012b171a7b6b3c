/*
 * Chain step for the value under one key. An object yields its string, and a non-empty array
 * yields either the whole array or only its first element. A plain value, a JSON null or an absent
 * key yields null, so the chain moves on.
 */
package com.ixtabex.network.parsers;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenParser extends ResponseParser {

    private String key;
    private boolean flagIsArray = true;

    public TokenParser(String keyt) {
        this.key = keyt;
    }

    public TokenParser(String key, boolean flagIsArray) {
        this.key = key;
        this.flagIsArray = flagIsArray;
    }

    @Override
    protected String findJsonToString(JSONObject jsonData) throws JSONException {
        if (jsonData.has(key) && !jsonData.isNull(key)) {

            if (jsonData.optJSONObject(key) != null) {
                return jsonData.optJSONObject(key).toString();
            } else if (jsonData.optJSONArray(key) != null && !jsonData.optJSONArray(key).isNull(0)) {
                return flagIsArray ? jsonData.optJSONArray(key).toString()
                        : jsonData.optJSONArray(key).getJSONObject(0).toString();
            }
        }

        return null;
    }

    public void setFlagIsArray(boolean flagIsArray) {
        this.flagIsArray = flagIsArray;
    }
}
