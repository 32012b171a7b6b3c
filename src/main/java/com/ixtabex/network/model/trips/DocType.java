/*
 * Maps document types to wire codes and binds a Gson adapter through @JsonAdapter. The adapter
 * writes each constant as its code string and reads a string back by searching for a matching
 * code. The JSON form therefore depends on the code strings, not on the constant names.
 */
package com.ixtabex.network.model.trips;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(DocType.TypeAdapter.class)
public enum DocType {

    PASSPORT("US_PASSPORT"),

    ALIEN_RESIDENCE_DETAILS("ALIEN_RESIDENT"),

    PERMANENT_RESIDENT_CARD("PERMANENT_RESIDENT"),

    DESTINATION_ADDRESS("NONE");

    private final String code;

    private DocType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Linear scan with an exact, case-sensitive match, for example "ALIEN_RESIDENT" gives
     * ALIEN_RESIDENCE_DETAILS while "alien_resident" gives null; an unknown code yields null
     * rather than an exception.
     */
    private static DocType find(String code) {
        for (final DocType value : DocType.values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }

    static class TypeAdapter implements JsonDeserializer<DocType>, JsonSerializer<DocType> {

        @Override
        public DocType deserialize(final JsonElement json, final Type typeOfT,
                                   final JsonDeserializationContext context) throws JsonParseException {
            // Whatever find returns is handed back, so an unknown string becomes a null field
            // instead of a parse error.
            return DocType.find(json.getAsString());
        }

        @Override
        public JsonElement serialize(final DocType src, final Type typeOfSrc, final JsonSerializationContext context) {
            // Writes the code, so DESTINATION_ADDRESS becomes "NONE" and reading "NONE" gives it
            // back.
            return new JsonPrimitive(src.getCode());
        }
    }
}
