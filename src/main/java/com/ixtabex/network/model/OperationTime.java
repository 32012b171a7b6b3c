/*
 * Holds one timed flight operation: a date, a time type string, a reason code and an
 * OperationType, and carries them between Android components as a Parcelable. The nested enum maps
 * each constant to a short code string and converts to and from JSON through Gson's serializer and
 * deserializer interfaces. writeToParcel and the private Parcel constructor use one fixed field
 * order and turn -1 sentinels back into null.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class OperationTime implements Parcelable {

    public enum OperationType implements JsonDeserializer<OperationType>, JsonSerializer<OperationType> {
        BOARDING("2.BRD"),
        DEPARTED("2.PUS"),
        EN_ROUTE("2.TKO"),
        LANDED("2.LND"),
        ARRIVED("2.STD");

        private final String code;

        OperationType(String code) {
            this.code = code;
        }

        /**
         * Checks the constants one by one against the given code. An unknown code, or null,
         * returns null instead of throwing.
         */
        public static OperationType find(String code) {
            for (OperationType type : values()) {
                if (type.code.equals(code)) {
                    return type;
                }
            }
            return null;
        }

        @Override
        public OperationType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Reads the element as a string and looks it up with find, so a code with no matching
            // constant gives a null field rather than a JsonParseException.
            return find(json.getAsString());
        }

        @Override
        public JsonElement serialize(OperationType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.code);
        }
    }

    private Date time;
    private String timeType;
    private OperationType operationType;
    private String reasonCode;

    public OperationTime() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1 milliseconds so the reading side can restore it as null.
        dest.writeLong(this.time != null ? this.time.getTime() : -1);
        dest.writeString(this.timeType);
        dest.writeString(this.reasonCode);
        // The enum is sent as its ordinal, with -1 for null. The reader indexes values() with that
        // number, so both sides depend on the same constant order.
        int tmpOperationType = this.operationType == null ? -1 : this.operationType.ordinal();
        dest.writeInt(tmpOperationType);
    }

    private OperationTime(Parcel in) {
        long tmpTime = in.readLong();
        this.time = tmpTime == -1 ? null : new Date(tmpTime);
        this.timeType = in.readString();
        this.reasonCode = in.readString();
        int tmpOperationType = in.readInt();
        this.operationType = tmpOperationType >= 0 ? OperationType.values()[tmpOperationType] : null;
    }

    public static final Parcelable.Creator<OperationTime> CREATOR = new Parcelable.Creator<OperationTime>() {
        @Override
        public OperationTime createFromParcel(Parcel source) {
            return new OperationTime(source);
        }

        @Override
        public OperationTime[] newArray(int size) {
            return new OperationTime[size];
        }
    };
}
