package com.welrorel.protection.challenge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a network interface entry as JSON: "name" (left out when unknown), "addresses", "mtu".
 */
final class PayloadJsonWriter {
    private PayloadJsonWriter() {
    }

    static JSONObject toJson(Payload payload) {
        JSONObject json = new JSONObject();
        try {
            if (payload.getDisplayName().isPresent()) {
                json.put("name", payload.getDisplayName().get());
            }
            json.put("addresses", new JSONArray(payload.getAddresses()));
            json.put("mtu", payload.getMtu());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return json;
    }
}
