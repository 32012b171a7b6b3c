package com.welrorel.protection.challenge;

import com.welrorel.protection.model.ChallengeContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the answer to a challenge as JSON: the session it belongs to, the solution and, when
 * given, the options.
 */
public final class ChallengeJsonCodec {
    private ChallengeJsonCodec() {
    }

    public static JSONObject encode(ChallengeContext context) {
        JSONObject json = new JSONObject();
        try {
            json.put("session", context.getSession().getValue());
            json.put("solution", context.getSpec().toJson());
            if (context.getOptions().isPresent()) {
                json.put("options", context.getOptions().get().toJson());
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return json;
    }
}
