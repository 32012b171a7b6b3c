/*
 * Describes one flight segment and passes it between Android components as a Parcel. There are no
 * setters; callers read fields through getters, and fareType and segmentState are stored as raw
 * strings that are converted to enums on each getter call. writeToParcel and the private Parcel
 * constructor, reached through CREATOR, walk the same eleven fields in the same order, with
 * booleans as single bytes and the two index fields as nullable values.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.network.model.PriorityBoardingStateEnum;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson deserialization skips JSON properties that have no matching property here instead of
 * failing on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Flight implements Parcelable {

    private boolean roundTrip;
    private String destinationCode;
    private String fareClass;
    private boolean regional;
    private String destinationAirportName;
    /**
     * journeyIndex and segmentIndex are Integer wrappers, so they may be null; writeValue records
     * that null in the Parcel, which primitive int writing could not do.
     */
    private Integer journeyIndex;
    private Integer segmentIndex;
    private String originCode;
    private String originAirportName;
    private String segmentState;
    private String fareType;

    public Flight() {
    }

    public String getDestinationAirportName() {
        return destinationAirportName;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getFareClass() {
        return fareClass;
    }

    /**
     * The raw string is converted on every call, so the Parcel and the fields carry the text, not
     * the enum.
     */
    public FareTypeEnum getFareType() {
        return FareTypeEnum.find(fareType);
    }

    public Integer getJourneyIndex() {
        return journeyIndex;
    }

    public String getOriginAirportName() {
        return originAirportName;
    }

    public String getOriginCode() {
        return originCode;
    }

    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    /**
     * Like getFareType, this builds the enum from the stored string each time it is called.
     */
    public PriorityBoardingStateEnum getSegmentState() {
        return PriorityBoardingStateEnum.find(segmentState);
    }

    public boolean isRegional() {
        return regional;
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the private constructor; booleans become one byte,
     * 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.roundTrip ? (byte) 1 : (byte) 0);
        dest.writeString(this.destinationCode);
        dest.writeString(this.fareClass);
        dest.writeByte(this.regional ? (byte) 1 : (byte) 0);
        dest.writeString(this.destinationAirportName);
        dest.writeValue(this.journeyIndex);
        dest.writeValue(this.segmentIndex);
        dest.writeString(this.originCode);
        dest.writeString(this.originAirportName);
        dest.writeString(this.segmentState);
        dest.writeString(this.fareType);
    }

    /**
     * readValue with the Integer class loader returns the boxed value or null as it was written,
     * and the cast matches the types that writeValue wrote for the two index fields.
     */
    private Flight(Parcel in) {
        this.roundTrip = in.readByte() != 0;
        this.destinationCode = in.readString();
        this.fareClass = in.readString();
        this.regional = in.readByte() != 0;
        this.destinationAirportName = in.readString();
        this.journeyIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.originCode = in.readString();
        this.originAirportName = in.readString();
        this.segmentState = in.readString();
        this.fareType = in.readString();
    }

    /**
     * Parcel finds this field by the name CREATOR to rebuild Flight objects and typed arrays.
     */
    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel source) {
            return new Flight(source);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };
}
