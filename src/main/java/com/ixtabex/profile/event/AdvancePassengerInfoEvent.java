/*
 * Parcelable event that pairs an Action with a passenger reference string (rph), a Passenger, or
 * neither, depending on the constructor used. Action maps each constant to a string code, and its
 * Gson adapter reads and writes that code, so JSON carries "updatePassenger" rather than the enum
 * name. Writing to and reading from a Parcel share one field order: action ordinal, passenger,
 * rph.
 */
package com.ixtabex.profile.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.search.model.details.Passenger;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Event carrying an advance passenger info action
 */
public class AdvancePassengerInfoEvent implements Parcelable {

    public static final Creator<AdvancePassengerInfoEvent> CREATOR = new Creator<AdvancePassengerInfoEvent>() {
        @Override
        public AdvancePassengerInfoEvent createFromParcel(Parcel source) {
            return new AdvancePassengerInfoEvent(source);
        }

        @Override
        public AdvancePassengerInfoEvent[] newArray(int size) {
            return new AdvancePassengerInfoEvent[ size ];
        }
    };

    public enum Action {
        UPDATE_PASSENGER("updatePassenger"), DONE("done"), DELETE("delete");

        private final String code;

        Action(String code) {
            this.code = code;
        }

        static String getCode(Action action) {
            return action.code;
        }

        /**
         * Linear, case-sensitive match on code. Unknown or null input returns null, so "Done"
         * gives null while "done" gives DONE.
         */
        public static Action fromCode(String code) {
            for (Action action : Action.values()) {
                if (action.code.equals(code)) {
                    return action;
                }
            }
            return null;
        }

        public static class ActionJsonAdapter implements JsonDeserializer<Action>, JsonSerializer<Action> {

            @Override
            public Action deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // An unrecognised code deserialises to null instead of throwing.
                return fromCode(json.getAsString());
            }

            @Override
            public JsonElement serialize(Action src, Type typeOfSrc, JsonSerializationContext context) {
                return new JsonPrimitive(Action.getCode(src));
            }
        }
    }

    private Action action;
    private String rph;
    private Passenger passenger;

    public AdvancePassengerInfoEvent(Action action, String rph) {
        this.action = action;
        this.rph = rph;
    }

    public AdvancePassengerInfoEvent(Action action, Passenger passenger) {
        this.action = action;
        this.passenger = passenger;
    }

    public AdvancePassengerInfoEvent(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public String getRph() {
        return rph;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null action is written as -1, which the Parcel constructor turns back into null. Any
        // other value is an ordinal, so reading depends on Action keeping the same declaration
        // order.
        dest.writeInt(this.action == null ? -1 : this.action.ordinal());
        dest.writeParcelable(this.passenger, flags);
        dest.writeString(this.rph);
    }

    /**
     * Reads must follow writeToParcel's order exactly (int, parcelable, string), or later fields
     * are read from the wrong position.
     */
    protected AdvancePassengerInfoEvent(Parcel in) {
        int tmpAction = in.readInt();
        this.action = tmpAction == -1 ? null : Action.values()[tmpAction];
        this.passenger = in.readParcelable(Passenger.class.getClassLoader());
        this.rph = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
