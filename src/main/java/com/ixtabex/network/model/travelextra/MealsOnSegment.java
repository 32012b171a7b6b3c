/*
 * Holds the per-passenger meal lists offered on one segment, with the segment id, a fare type and
 * a message. Because message is transient, Gson skips it, so the nested TypeAdapter first runs a
 * plain Gson over the JSON and then sets message by hand. It takes either a plain string or the
 * string inside an object's own message member. The field is still parcelled, and MealStatus maps
 * status code strings to constants.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.utils.LogUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MealsOnSegment implements Parcelable {

    private List<PassengerMealList> passengerMealList;
    private int segmentId;
    /**
     * transient keeps Gson's default reflection from reading this field, which is why TypeAdapter
     * fills it; Parcel ignores the modifier, so writeToParcel still includes it.
     */
    private transient String message;
    private String fareType;

    public MealsOnSegment() {
        this.passengerMealList = new ArrayList<>();
    }

    /**
     * @return The fareType
     */
    public String getFareType() {
        return fareType;
    }

    public String getMessage() {
        return message;
    }

    /**
     * @return The passengerMealList
     */
    public List<PassengerMealList> getPassengerMealList() {
        return passengerMealList;
    }

    /**
     * @return The segmentId
     */
    public int getSegmentId() {
        return segmentId;
    }

    /**
     * @param fareType The fareType
     */
    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param passengerMealList The passengerMealList
     */
    public void setPassengerMealList(List<PassengerMealList> passengerMealList) {
        this.passengerMealList = passengerMealList;
    }

    /**
     * @param segmentId The segmentId
     */
    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.passengerMealList);
        dest.writeInt(this.segmentId);
        dest.writeString(this.message);
        dest.writeString(this.fareType);
    }

    protected MealsOnSegment(Parcel in) {
        // Reads the four fields in write order; message comes back from the parcel even though
        // JSON parsing skips it.
        this.passengerMealList = in.createTypedArrayList(PassengerMealList.CREATOR);
        this.segmentId = in.readInt();
        this.message = in.readString();
        this.fareType = in.readString();
    }

    public static final Parcelable.Creator<MealsOnSegment> CREATOR = new Parcelable.Creator<MealsOnSegment>() {
        @Override
        public MealsOnSegment createFromParcel(Parcel source) {
            return new MealsOnSegment(source);
        }

        @Override
        public MealsOnSegment[] newArray(int size) {
            return new MealsOnSegment[size];
        }
    };

    public static class TypeAdapter implements JsonDeserializer<MealsOnSegment> {

        @Override
        public MealsOnSegment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A fresh Gson with no registered adapters is used, so this call does not re-enter
            // this deserializer and leaves message unset.
            MealsOnSegment mealsOnSegment = new GsonBuilder().create().fromJson(json, typeOfT);
            // Any failure here, such as a JSON element that is not an object or a message object
            // without a message member, is logged and the already parsed object is returned with
            // message left null.
            try {
                // "message" is either a plain string or an object wrapping it
                if (json.getAsJsonObject().has("message")) {
                    if (!(json.getAsJsonObject().get("message") instanceof JsonNull)) {
                        if (json.getAsJsonObject().get("message") != null) {
                            JsonElement message = json.getAsJsonObject().get("message");
                            // Example: {"message": "No meals"} sets No meals, and {"message":
                            // {"message": "No meals"}} sets the same string.
                            if (message.isJsonObject())
                                applyMessage(mealsOnSegment, message.getAsJsonObject().get("message").getAsString());
                            else
                                applyMessage(mealsOnSegment, message.getAsString());
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
            return mealsOnSegment;
        }
    }
    static void applyMessage(MealsOnSegment mealsOnSegment, String mainMessage) {
        mealsOnSegment.setMessage(mainMessage);
    }

    public enum MealStatus {
        AVAILABLE("AVAILABLE"),
        BUSINESS_CLASS("BUSINESS_CLASS"),
        TOO_EARLY("TOO_EARLY"),
        TOO_LATE("TOO_LATE"),
        OUT_OF_STOCK("OUT_OF_STOCK"),
        NOT_AVAILABLE("NOT_AVAILABLE");

        private final String code;

        MealStatus(String s) {
            code = s;
        }

        /**
         * Compares each constant's code with status and returns the first match, or null when
         * nothing matches, including when status is null; the codes equal the constant names, so
         * find("TOO_LATE") gives TOO_LATE and find("too_late") gives null.
         */
        public static MealStatus find(String status) {
            for (MealStatus mealStatus : MealStatus.values()) {
                if (mealStatus.getCode().equals(status)) {
                    return mealStatus;
                }
            }
            return null;
        }

        public String getCode() {
            return code;
        }
    }
}
