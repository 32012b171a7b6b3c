/*
 * Holds one flight's details as a model that can be copied across Android components through a
 * Parcel. Data comes in through the public constructors or through field mapping, which the Gson
 * annotation targets, and goes out through three getters or writeToParcel. The private Parcel
 * constructor rebuilds an instance by reading exactly the sequence that writeToParcel produced.
 * Nested FlightLegInfo, TpaExtensions and WarningsType objects are parcelled by their own CREATOR
 * and writeToParcel code, so the whole tree round-trips together.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FlightInfoDetails implements Parcelable {

    private List<FlightLegInfo> flightLegInfos;
    private String totalTripTime;
    /**
     * Maps the JSON key "tpaextensions" to this field; Gson's SerializedName takes precedence over
     * any field naming policy configured on the Gson instance.
     */
    @com.google.gson.annotations.SerializedName("tpaextensions")
    private TpaExtensions tpaextensions;
    private long totalMiles;
    private String totalGroundTime;
    private String totalFlightTime;
    private String flightNumber;
    private String messageStatus;
    private WarningsType warnings;

    public List<FlightLegInfo> getFlightLegInfos() {
        return flightLegInfos;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public static final Creator<FlightInfoDetails> CREATOR = new Creator<FlightInfoDetails>() {
        @Override
        public FlightInfoDetails createFromParcel(Parcel source) {
            return new FlightInfoDetails(source);
        }

        @Override
        public FlightInfoDetails[] newArray(int size) {
            return new FlightInfoDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: the Parcel constructor must read the same fields, in the
        // same order and with matching types, or every later field is misread.
        dest.writeTypedList(flightLegInfos);
        dest.writeString(totalTripTime);
        dest.writeParcelable(tpaextensions, 0);
        dest.writeLong(totalMiles);
        dest.writeString(totalGroundTime);
        dest.writeString(totalFlightTime);
        dest.writeString(flightNumber);
        dest.writeString(messageStatus);
        dest.writeParcelable(warnings, 0);
    }

    public FlightInfoDetails() {
    }

    public FlightInfoDetails(List<FlightLegInfo> flightLegInfos, String totalTripTime, TpaExtensions tpaextensions, long totalMiles, String totalGroundTime, String totalFlightTime, String flightNumber, String messageStatus, WarningsType warnings) {
        this.flightLegInfos = flightLegInfos;
        this.totalTripTime = totalTripTime;
        this.tpaextensions = tpaextensions;
        this.totalMiles = totalMiles;
        this.totalGroundTime = totalGroundTime;
        this.totalFlightTime = totalFlightTime;
        this.flightNumber = flightNumber;
        this.messageStatus = messageStatus;
        this.warnings = warnings;
    }

    /**
     * A fresh list is created before readTypedList fills it, so flightLegInfos is non-null after
     * unparcelling even if it was written as null.
     */
    private FlightInfoDetails(Parcel in) {
        this.flightLegInfos = new ArrayList<FlightLegInfo>();
        in.readTypedList(this.flightLegInfos, FlightLegInfo.CREATOR);
        this.totalTripTime = in.readString();
        this.tpaextensions = in.readParcelable(TpaExtensions.class.getClassLoader());
        this.totalMiles = in.readLong();
        this.totalGroundTime = in.readString();
        this.totalFlightTime = in.readString();
        this.flightNumber = in.readString();
        this.messageStatus = in.readString();
        this.warnings = in.readParcelable(WarningsType.class.getClassLoader());
    }
}
