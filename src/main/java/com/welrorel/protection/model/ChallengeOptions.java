package com.welrorel.protection.model;

import java.util.Map;

import org.json.JSONObject;

/**
 * Named values the client sends with every answer, such as its package name and version.
 */
public final class ChallengeOptions {
    private final Map<String, String> values;

    public ChallengeOptions(Map<String, String> values) {
        this.values = values;
    }

    public final Map<String, String> getValues() {
        return values;
    }

    public final JSONObject toJson() {
        return new JSONObject(values);
    }
}
