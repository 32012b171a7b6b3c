/*
 * Keeps AirJourney's Parcel format unchanged while giving Gson a serializer that drops all journey
 * data. Each constructor only forwards to the matching AirJourney constructor.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/**
 * AirJourney stub whose Gson type adapter serializes it to an empty element
 * instead of the full journey data.
 */
public class NonSerializableAirJourney extends AirJourney implements Parcelable {

    public NonSerializableAirJourney() {
    }

    public NonSerializableAirJourney(Parcel in) {
        super(in);
    }

    public NonSerializableAirJourney(AirJourney other) {
        super(other);
    }

    /**
     * This CREATOR shadows the parent's, so an entry written with writeParcelable, which stores
     * the runtime class name, comes back as NonSerializableAirJourney rather than as plain
     * AirJourney.
     */
    public static final Creator<NonSerializableAirJourney> CREATOR =
            new Creator<NonSerializableAirJourney>() {
                public NonSerializableAirJourney createFromParcel(Parcel in) {
                    return new NonSerializableAirJourney(in);
                }

                public NonSerializableAirJourney[] newArray(int size) {
                    return new NonSerializableAirJourney[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Serializes every instance to a new, empty element.
     */
    public static class TypeAdapter implements com.google.gson.JsonSerializer<NonSerializableAirJourney> {
        /**
         * Covers serialization only. It takes effect only on a Gson instance built with it
         * registered, and it ignores src, typeOfSrc and context.
         */
        @Override
        public JsonElement serialize(NonSerializableAirJourney src,
                             Type typeOfSrc,
                             JsonSerializationContext context) {
            return new com.google.gson.JsonObject();
        }
    }
}
