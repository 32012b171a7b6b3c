/*
 * Lets Gson read and write a Date subclass as a plain "yyyy-MM-dd" string through the nested
 * adapter, which acts as both serializer and deserializer once it is registered for ApiDate on a
 * GsonBuilder. Both directions go through one shared SimpleDateFormat, which is locked around each
 * use.
 */
package com.ixtabex.core.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ApiDate extends Date{

    /**
     * SimpleDateFormat is not thread-safe; this instance is shared, so adapter calls synchronize on it.
     */
    public static final DateFormat API_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public ApiDate() {
        super();
    }

    public ApiDate(long milliseconds) {
        super(milliseconds);
    }

    public static class ApiDateAdapter implements JsonSerializer<ApiDate>, JsonDeserializer<ApiDate> {

        @Override
        public ApiDate deserialize(JsonElement apiDateJson, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            try {
                synchronized (API_DATE_FORMAT) {
                    // Parsing uses the formatter's time zone, which is the JVM default, so a
                    // "yyyy-MM-dd" value becomes midnight of that day in that zone; formatting
                    // likewise drops the time of day.
                    return new ApiDate(API_DATE_FORMAT.parse(apiDateJson.getAsString()).getTime());
                }
            } catch (ParseException ex) {
                // A string that doesn't match the pattern yields null instead of a
                // JsonParseException, so the field it fills ends up null.
                return null;
            }
        }

        @Override
        public JsonElement serialize(ApiDate apiDate, Type type, JsonSerializationContext jsonSerializationContext) {
            if (apiDate != null) {
                synchronized (API_DATE_FORMAT) {
                    return new JsonPrimitive(API_DATE_FORMAT.format(apiDate));
                }
            } else {
                // A null date is written as a null element.
                return null;
            }
        }
    }



}
