/*
 * Holds per-flight check-in details: which control system applies, a start time, a flight
 * reference, lists of Apiinfo and CDCOtherInfo entries, and two flags. It moves them through an
 * Android Parcel. The write side and the read side mirror each other field by field. The enum
 * travels as its ordinal, with -1 for null, and both lists travel as typed lists that are rebuilt
 * through their element CREATORs.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AdditionalCheckInInfo implements Parcelable {

    private FlightControlSystem flightControlSystem;
    private String              startCheckInDateTime;
    private String              flightRPH;
    /**
     * Both lists start empty, so getters on a newly built object return a list and not null. The
     * Parcel constructor replaces them with whatever it reads.
     */
    private List<Apiinfo>       apiinfos            = new ArrayList<>();
    private List<CDCOtherInfo>  otherInfos          = new ArrayList<>();
    private boolean             clearanceRequired;
    @Transient
    private boolean             mobileBoardingPassAllowed = false;

    public List<Apiinfo> getApiinfos() {
        return apiinfos;
    }

    public FlightControlSystem getFlightControlSystem() {
        return flightControlSystem;
    }

    public String getFlightRPH() {
        return flightRPH;
    }

    public List<CDCOtherInfo> getOtherInfos() {
        return otherInfos;
    }

    public String getStartCheckInDateTime() {
        return startCheckInDateTime;
    }

    public boolean isClearanceRequired() {
        return clearanceRequired;
    }

    public boolean isMobileBoardingPassAllowed() {
        return mobileBoardingPassAllowed;
    }

    public void setApiinfos(List<Apiinfo> apiinfos) {
        this.apiinfos = apiinfos;
    }

    public void setClearanceRequired(boolean clearanceRequired) {
        this.clearanceRequired = clearanceRequired;
    }

    public void setFlightControlSystem(FlightControlSystem flightControlSystem) {
        this.flightControlSystem = flightControlSystem;
    }

    public void setFlightRPH(String flightRPH) {
        this.flightRPH = flightRPH;
    }

    public AdditionalCheckInInfo() {}

    public AdditionalCheckInInfo(FlightControlSystem flightControlSystem) {
        this.flightControlSystem = flightControlSystem;
    }

    /**
     * toString returns the stored name, which matches the constant for both values; for example,
     * DCS prints as "DCS".
     */
    public enum FlightControlSystem {

        RES("RES"),
        DCS("DCS");

        private final String name;


        FlightControlSystem(final String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal ties the parcel format to declaration order: RES is 0, DCS is 1 and null is
        // -1. Reordering the constants would make earlier data read back as the other value.
        dest.writeInt(this.flightControlSystem == null ? -1 : this.flightControlSystem.ordinal());
        dest.writeString(this.startCheckInDateTime);
        dest.writeString(this.flightRPH);
        dest.writeTypedList(this.apiinfos);
        dest.writeTypedList(this.otherInfos);
        dest.writeByte(clearanceRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(mobileBoardingPassAllowed ? (byte) 1 : (byte) 0);
    }

    protected AdditionalCheckInInfo(Parcel in) {
        int tmpFlightControlSystem = in.readInt();
        // -1 maps back to null. Any other value indexes values(), so 1 gives DCS.
        this.flightControlSystem = tmpFlightControlSystem == -1 ? null : FlightControlSystem.values()[tmpFlightControlSystem];
        this.startCheckInDateTime = in.readString();
        this.flightRPH = in.readString();
        // Each list is rebuilt through its element's CREATOR to match writeTypedList. The two
        // lists must be read in the same order they were written.
        this.apiinfos = in.createTypedArrayList(Apiinfo.CREATOR);
        this.otherInfos = in.createTypedArrayList(CDCOtherInfo.CREATOR);
        this.clearanceRequired = in.readByte() != 0;
        this.mobileBoardingPassAllowed = in.readByte() != 0;
    }

    public static final Creator<AdditionalCheckInInfo> CREATOR = new Creator<AdditionalCheckInInfo>() {
        @Override
        public AdditionalCheckInInfo createFromParcel(Parcel source) {
            return new AdditionalCheckInInfo(source);
        }

        @Override
        public AdditionalCheckInInfo[] newArray(int size) {
            return new AdditionalCheckInInfo[size];
        }
    };
}
