/*
 * Maps six registration kinds to fixed string codes and converts in both directions. The nested
 * Gson adapter makes JSON carry the code, such as "newEI-newLoyalty", instead of the constant
 * name.
 */
package com.ixtabex.network.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum RegistrationType {
    NEW_EI_NEW_LOYALTY("newEI-newLoyalty"),
    NEW_EI_EXISTING_LOYALTY("newEI-existingLoyalty"),
    MIGRATED_EI_NEW_LOYALTY("migratedEI-newLoyalty"),
    MIGRATED_EI_EXISTING_LOYALTY("migratedEI-existingLoyalty"),
    EXISTING_EI_NEW_LOYALTY("existingEI-newLoyalty"),
    EXISTING_EI_EXISTING_LOYALTY("existingEI-existingLoyalty");

    private final String code;

    RegistrationType(String code) {
        this.code = code;
    }

    /**
     * Package-private, so code outside this package goes through the adapter to obtain a code.
     */
    static String getCode(RegistrationType type) {
        return type.code;
    }

    /**
     * Matching ignores case, so "NEWEI-NEWLOYALTY" yields NEW_EI_NEW_LOYALTY. It returns null when
     * no code matches, including for a null input, because equalsIgnoreCase returns false for
     * null.
     */
    public static RegistrationType find(String code) {
        for (RegistrationType type : RegistrationType.values()) {
            if (type.code.equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }

    public static class TypeAdapter implements JsonDeserializer<RegistrationType>, JsonSerializer<RegistrationType> {
        @Override
        public RegistrationType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // An unknown code becomes a null field rather than a parse error, because find returns
            // null instead of throwing.
            return RegistrationType.find(json.getAsString());
        }

        @Override
        public JsonElement serialize(RegistrationType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(RegistrationType.getCode(src));
        }
    }
}
