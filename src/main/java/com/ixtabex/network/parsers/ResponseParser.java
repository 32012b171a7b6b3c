/*
 * Chain of parsers, each trying to pull a string out of one JSON response. A parser whose step
 * yields null or empty text passes the same object to the next parser, and the first non-empty
 * result wins.
 */
package com.ixtabex.network.parsers;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseParser {

    private ResponseParser nextParser;

    /**
     * Walks to the tail before linking and returns this, so a.addNextParser(b).addNextParser(c)
     * tries a, then b, then c.
     */
    public ResponseParser addNextParser(ResponseParser newParser) {
        if (nextParser != null)
            nextParser.addNextParser(newParser);
        else
            setNextParser(newParser);
        return this;
    }

    public ResponseParser getNextParser() {
        return nextParser;
    }

    private void setNextParser(ResponseParser nextParser) {
        this.nextParser = nextParser;
    }

    public String parse(JSONObject jsonObject) throws JSONException {
        String result = findJsonToString(jsonObject);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }

        if (nextParser != null) {
            result = nextParser.parse(jsonObject);
            return result;
        }

        return null;
    }

    protected abstract String findJsonToString(JSONObject jsonRequest) throws JSONException;
}
