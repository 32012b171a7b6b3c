package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Container for Fare information.
 * <br><br>
 */
public class FareInfo implements Parcelable {

    /**
     * Left null until set; getFareType and writeToParcel each substitute their own default.
     */
    private FareTypeEnum fareType;

    /**
     * Data element containing the unique identifier within the document request chain for the FlightSegment.
     */
    private String flightSegmentRPH;

    /**
     * <gen:Fare>
     * <gen:FareReference>FLEX</gen:FareReference>
     * <gen:rph>1</gen:rph>
     * <gen:FareClass>O</gen:FareClass>
     * <gen:BookingClass>O</gen:BookingClass>
     * <gen:RecommendationType>
     * <comm:FareRecommendationType>Primary Option</comm:FareRecommendationType>
     * <comm:LoyaltyVersion>
     * <loy:LoyaltyFareRecommendationType>Primary Option</loy:LoyaltyFareRecommendationType>
     * </comm:LoyaltyVersion>
     * </gen:RecommendationType>
     * <gen:FareAmount>
     * <com:BaseAmount>296</com:BaseAmount>
     * <gen:FareTaxes>
     * <com:Total>136.1</com:Total>
     * </gen:FareTaxes>
     * <com:FareCharges>
     * <com:Total>20</com:Total>
     * </com:FareCharges>
     * </gen:FareAmount>
     * <com:TpaExtensions>
     * <com:BundleCode>economy_plus</com:BundleCode>
     * <com:DetailedInformation>
     * <com:Category>benefit</com:Category>
     * <com:Description>flight-changes-1</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>benefit</com:Category>
     * <com:Description>Customise your arrivals experience including expedited immigration.</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>benefit</com:Category>
     * <com:Description>flight-changes-2</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>restrictions</com:Category>
     * <com:Description>flight-changes-restr-1</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>restrictions</com:Category>
     * <com:Description>flight-changes-restr-2</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>restrictions</com:Category>
     * <com:Description>flight-changes-restr-3</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>restrictions</com:Category>
     * <com:Description>flight-changes-restr-4</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>baggage</com:Category>
     * <com:Description>hand-bag</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>baggage</com:Category>
     * <com:Description>hold-bag</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>seats</com:Category>
     * <com:Description>seats1</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>seats</com:Category>
     * <com:Description>seats2</com:Description>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>seats</com:Category>
     * <com:SeatPay>false</com:SeatPay>
     * </com:DetailedInformation>
     * <com:DetailedInformation>
     * <com:Category>additional_notes1</com:Category>
     * <com:Description>availability</com:Description>
     * </com:DetailedInformation>
     * </com:TpaExtensions>
     * <gen:BookingClassAvails>
     * <gen:AvailableQty>30</gen:AvailableQty>
     * <gen:BookingClass>O</gen:BookingClass>
     * </gen:BookingClassAvails>
     * <com:FareBasisCode>OLOWRTEU1</com:FareBasisCode>
     * <com:FareBasisCode>OLOWRTEU1</com:FareBasisCode>
     * </gen:Fare>
     */

    public String getFlightSegmentRPH() {
        return flightSegmentRPH;
    }

    /**
     * A null fare type is lazily replaced by UNKNOWN, so callers never see null and the field is
     * updated as a side effect.
     */
    public FareTypeEnum getFareType() {
        if (fareType == null) {
            fareType = FareTypeEnum.UNKNOWN;
        }
        return fareType;
    }

    public void setFareType(FareTypeEnum fareType) {
        this.fareType = fareType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fare type is parcelled, followed by flightSegmentRPH. A null
        // type is written as LOW, unlike getFareType which reports UNKNOWN.
        dest.writeString((fareType == null ? FareTypeEnum.LOW : fareType).toString());
        dest.writeString(flightSegmentRPH);
    }

    public FareInfo() {
    }

    private FareInfo(Parcel in) {
        // valueOf uses enum constant names, which matches the toString written above; an unknown
        // name throws IllegalArgumentException.
        this.fareType = FareTypeEnum.valueOf(in.readString());
        this.flightSegmentRPH = in.readString();
    }

    public static final Creator<FareInfo> CREATOR = new Creator<FareInfo>() {
        @Override
        public FareInfo createFromParcel(Parcel source) {
            return new FareInfo(source);
        }

        @Override
        public FareInfo[] newArray(int size) {
            return new FareInfo[size];
        }
    };

    /**
     * Gson adapter: reads an object but writes a bare string, so serialize and deserialize are not
     * symmetric.
     */
    public static class TypeAdapter implements JsonDeserializer<FareInfo>, JsonSerializer<FareInfo> {
        @Override
        public FareInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            FareInfo fareInfo = new FareInfo();

            JsonObject jObj = (JsonObject) json;

            // A missing fareType defaults to LOW; a present one is matched against any of the
            // three enum codes, falling back to UNKNOWN.
            if (jObj.get("fareType")!=null) {
                assignFareType(fareInfo, FareTypeEnum.find(jObj.get("fareType").getAsString()));
            } else {
                assignFareType(fareInfo, FareTypeEnum.LOW);
            }

            // "rph" takes precedence over "flightSegmentRPH" when both are present; if neither
            // exists the RPH stays null.
            if (jObj.get("rph") != null) {
                assignFlightSegmentRPH(fareInfo, jObj.get("rph").getAsString());
            } else if (jObj.get("flightSegmentRPH") != null) {
                assignFlightSegmentRPH(fareInfo, jObj.get("flightSegmentRPH").getAsString());
            }

            return fareInfo;
        }

        @Override
        public JsonElement serialize(FareInfo src, Type typeOfSrc, JsonSerializationContext context) {
            // Output is only the check-in code, e.g. AER_SPACE becomes "AER SPACE" and UNKNOWN
            // becomes "".
            JsonElement json = new JsonPrimitive(src.getFareType().getCheckInCode());
            return json;
        }
    }

    /**
     * Package-level setters let the adapter fill fields that have no public setter.
     */
    static void assignFareType(FareInfo fareInfo, FareTypeEnum fareType) {
        fareInfo.fareType = fareType;
    }

    static void assignFlightSegmentRPH(FareInfo fareInfo, String flightSegmentRPH) {
        fareInfo.flightSegmentRPH = flightSegmentRPH;
    }
}
