package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Availability of a place on a seat map.
 */
public enum Availability implements Parcelable {
    SEAT_AVAILABLE,
    NO_SEAT_HERE,
    SEAT_BLOCKED_AIRPORT_USE,
    SEAT_BLOCKED_AIRSPACE;

    /** The value named by the text, ignoring case, spaces and underscores; null for any other text. */
    public static Availability find(String text) {
        if (text == null) {
            return null;
        }
        String wanted = text.replaceAll("[\\s_]", "");
        for (Availability availability : values()) {
            if (availability.name().replace("_", "").equalsIgnoreCase(wanted)) {
                return availability;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<Availability> CREATOR = new Parcelable.Creator<Availability>() {
        @Override
        public Availability createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public Availability[] newArray(int size) {
            return new Availability[size];
        }
    };

    /** Reads the availability of a seat map place from its name. */
    public static class AvailabilityDeserializer implements JsonDeserializer<Availability> {
        @Override
        public Availability deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            return find(json.getAsString());
        }
    }
}
