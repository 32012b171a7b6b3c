package com.ixtabex.network.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * A feature of a place on a seat map.
 */
public enum Feature {
    AISLE,
    INFANT_ON_LAP,
    PRIORITY_BOARDING;

    /** The value named by the text, ignoring case, spaces and underscores; null for any other text. */
    public static Feature find(String text) {
        if (text == null) {
            return null;
        }
        String wanted = text.replaceAll("[\\s_]", "");
        for (Feature feature : values()) {
            if (feature.name().replace("_", "").equalsIgnoreCase(wanted)) {
                return feature;
            }
        }
        return null;
    }

    /** Reads a seat map place feature from its name. */
    public static class FeatureDeserializer implements JsonDeserializer<Feature> {
        @Override
        public Feature deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            return find(json.getAsString());
        }
    }
}
