package com.tl.uic.util;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the maps of the UIC model classes into JSON objects.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * @return the map as a JSON object, or null for a null map
     */
    public static JSONObject mapToJson(final Map<String, Object> map) throws JSONException {
        if (map == null) {
            return null;
        }
        final JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            jsonObject.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
        }
        return jsonObject;
    }

    /**
     * @return the map as a JSON object, or null for a null map
     */
    public static JSONObject stringMapToJson(final Map<String, String> map) throws JSONException {
        if (map == null) {
            return null;
        }
        final JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        return jsonObject;
    }
}
