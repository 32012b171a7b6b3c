package com.ixtabex.network.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The "errors" object of a failed service response: its list of errors, each a code and the text
 * (value) explaining it. Each entry is an exception carrying that text, so callers can pass it on
 * as the cause of the failure.
 */
@JsonAdapter(Errors.Adapter.class)
public class Errors implements Parcelable {

    private final List<ErrorItem> errors;

    public Errors() {
        this.errors = new ArrayList<>();
    }

    public List<ErrorItem> getErrors() {
        return errors;
    }

    /** One error of a response: its code and text. */
    public static class ErrorItem extends Exception {

        private final String code;
        private final String value;

        public ErrorItem(String code, String value) {
            super(value);
            this.code = code;
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errors.size());
        for (ErrorItem item : errors) {
            dest.writeString(item.code);
            dest.writeString(item.value);
        }
    }

    private Errors(Parcel in) {
        this();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            errors.add(new ErrorItem(in.readString(), in.readString()));
        }
    }

    public static final Parcelable.Creator<Errors> CREATOR = new Parcelable.Creator<Errors>() {
        @Override
        public Errors createFromParcel(Parcel source) {
            return new Errors(source);
        }

        @Override
        public Errors[] newArray(int size) {
            return new Errors[size];
        }
    };

    /** Reads {"errors": [{"code": ..., "value": ...}, ...]}. */
    public static class Adapter implements JsonDeserializer<Errors> {
        @Override
        public Errors deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            Errors result = new Errors();
            if (!json.isJsonObject()) {
                return result;
            }
            JsonElement list = json.getAsJsonObject().get("errors");
            if (list != null && list.isJsonArray()) {
                JsonArray array = list.getAsJsonArray();
                for (JsonElement element : array) {
                    if (element.isJsonObject()) {
                        JsonObject item = element.getAsJsonObject();
                        result.errors.add(new ErrorItem(text(item, "code"), text(item, "value")));
                    }
                }
            }
            return result;
        }

        private static String text(JsonObject object, String name) {
            JsonElement value = object.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }
}
