package com.welrorel.protection.config;

import org.json.JSONArray;

/**
 * Collects JSON values into one JSONArray, in the order they are added.
 */
public final class ApiClient {
    private final JSONArray array = new JSONArray();

    private ApiClient() {
    }

    public static ApiClient create() {
        return new ApiClient();
    }

    public final ApiClient addAll(Iterable<?> values) {
        for (Object value : values) {
            array.put(value);
        }
        return this;
    }

    public final org.json.JSONArray build() {
        return array;
    }
}
