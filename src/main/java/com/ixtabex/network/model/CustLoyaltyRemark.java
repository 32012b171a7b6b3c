/*
 * Maps the loyalty remark codes exchanged as text onto a fixed set of constants, with UNKNOWN as
 * the fallback. A nested Gson adapter converts between the JSON string and the constant in both
 * directions.
 */
package com.ixtabex.network.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum CustLoyaltyRemark {
    NEW("New"),
    EXISTING("Existing"),
    REGISTERED("Registered"),
    UNKNOWN("");

    private final String code;

    CustLoyaltyRemark(String code) {
        this.code = code;
    }

    /**
     * Package-private accessor used by the adapter's serialize; it returns the same value as
     * getCode.
     */
    static String codeOf(CustLoyaltyRemark custLoyaltyRemark) {
        return custLoyaltyRemark.code;
    }

    /**
     * Case-insensitive linear scan over the constants; a null or unmatched code yields UNKNOWN, so
     * the result is never null. For example, "EXISTING" gives EXISTING and "Gold" gives UNKNOWN.
     */
    @NonNull
    public static CustLoyaltyRemark find(@Nullable String code) {
        for (CustLoyaltyRemark custLoyaltyRemark : CustLoyaltyRemark.values()) {
            if (custLoyaltyRemark.code.equalsIgnoreCase(code)) {
                return custLoyaltyRemark;
            }
        }
        return CustLoyaltyRemark.UNKNOWN;
    }

    public String getCode() {
        return code;
    }

    public static class CustLoyaltyRemarkAdapter
            implements JsonDeserializer<CustLoyaltyRemark>, JsonSerializer<CustLoyaltyRemark> {

        @Override
        public CustLoyaltyRemark deserialize(JsonElement json, Type typeOfT,
                                             JsonDeserializationContext context) throws JsonParseException {
            // getAsString needs a primitive element; the text then goes through find, so unknown
            // text becomes UNKNOWN.
            return CustLoyaltyRemark.find(json.getAsString());
        }

        @Override
        public JsonElement serialize(CustLoyaltyRemark src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            // Writes the constant's code as a JSON string, the same text find accepts on the way
            // back.
            return new JsonPrimitive(CustLoyaltyRemark.codeOf(src));
        }
    }

}
