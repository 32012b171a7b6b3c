/*
 * Maps each action to a short wire code and back. A nested Gson adapter writes an action as that
 * code and reads a code back through find.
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

public enum Action {
    ADD("add"),
    REMOVE("remove");

    private final String code;


    Action(final String code) {
        this.code = code;
    }

    static String codeOf(final Action action) {
        return action.code;
    }


    /**
     * Does a linear search over values(). An unknown code returns null instead of throwing, and so
     * does a null code, because equals on a stored code is false for null.
     */
    public static Action find(final String code) {
        for (final Action action : values()) {
            if (action.code.equals(code)) return action;
        }
        return null;
    }


    /**
     * Registered with Gson, this makes an Action travel as a plain JSON string instead of as its
     * constant name.
     */
    public static class TypeAdapter implements JsonDeserializer<Action>, JsonSerializer<Action> {

        @Override
        public Action deserialize(final JsonElement json,
                                  final Type typeOfT,
                                  final JsonDeserializationContext context) throws JsonParseException {
            // A JSON string "remove" becomes REMOVE, and any string that matches no code leaves
            // the field null instead of raising a parse error.
            return find(json.getAsString());
        }

        @Override
        public JsonElement serialize(final Action src,
                                     final Type typeOfSrc,
                                     final JsonSerializationContext context) {
            // Writes the code, so ADD serializes as the JSON string "add".
            return new JsonPrimitive(codeOf(src));
        }
    }

}
