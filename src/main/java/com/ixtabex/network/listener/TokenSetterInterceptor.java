/*
 * Copies the X-Profile-Auth-Token header from a Worklight JSON response's responseHeaders into a
 * result object that implements Tokenful. One overload takes the result from a ResponseWrapper and
 * the other takes it directly. Both do nothing when the response, its headers or a Tokenful target
 * is missing.
 */
package com.ixtabex.network.listener;

import com.ixtabex.network.ResponseWrapper;
import com.ixtabex.network.model.Tokenful;

import org.json.JSONArray;
import org.json.JSONObject;

public class TokenSetterInterceptor {

    private static final String TOKEN_HEADER = "X-Profile-Auth-Token";

    public static void intercept(JSONObject response, ResponseWrapper wrapper) {
        if (response != null
                && response.optJSONObject("responseHeaders") != null
                && wrapper != null
                && wrapper.responseObject instanceof Tokenful) {
            String token;
            try {
                // If the header is an array, its last value wins. If reading it as an array fails,
                // the catch reads it as a plain string, which gives an empty string when the
                // header is absent.
                JSONArray tokens = response.optJSONObject("responseHeaders").getJSONArray(TOKEN_HEADER);
                token = tokens.get(tokens.length() - 1).toString();
            } catch (Exception e) {
                token = response.optJSONObject("responseHeaders").optString(TOKEN_HEADER);
            }
            ((Tokenful)wrapper.responseObject).setToken(token);
        }
    }

    public static <RESPONSE> void intercept(JSONObject response, RESPONSE wrapper) {
        if (response != null
                && response.optJSONObject("responseHeaders") != null
                && wrapper instanceof Tokenful) {
            String token;
            try {
                JSONArray tokens = response.optJSONObject("responseHeaders").getJSONArray(TOKEN_HEADER);
                token = tokens.get(tokens.length() - 1).toString();
            } catch (Exception e) {
                token = response.optJSONObject("responseHeaders").optString(TOKEN_HEADER);
            }
            ((Tokenful)wrapper).setToken(token);
        }
    }
}
