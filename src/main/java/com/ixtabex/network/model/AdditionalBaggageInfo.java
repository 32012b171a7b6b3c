/*
 * Holds a flight reference and two baggage flags and passes them through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: the string
 * first, then each flag as a single byte. CREATOR is what Android calls to rebuild an instance
 * from that data.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalBaggageInfo implements Parcelable {

    private String flightRPH;
    private boolean checkedBagCountTotalInd;
    private boolean bagTagOpen;

    public String getFlightRPH() {
        return flightRPH;
    }

    public boolean isBagTagOpen() {
        return bagTagOpen;
    }

    public boolean isCheckedBagCountTotalInd() {
        return checkedBagCountTotalInd;
    }

    public void setBagTagOpen(boolean bagTagOpen) {
        this.bagTagOpen = bagTagOpen;
    }

    public void setCheckedBagCountTotalInd(boolean checkedBagCountTotalInd) {
        this.checkedBagCountTotalInd = checkedBagCountTotalInd;
    }

    public void setFlightRPH(String flightRPH) {
        this.flightRPH = flightRPH;
    }

    public AdditionalBaggageInfo() {}

    public AdditionalBaggageInfo(String flightRPH) {
        this.flightRPH = flightRPH;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flightRPH);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(checkedBagCountTotalInd ? (byte) 1 : (byte) 0);
        dest.writeByte(bagTagOpen ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes, and any nonzero byte counts as true.
     */
    protected AdditionalBaggageInfo(Parcel in) {
        flightRPH = in.readString();
        checkedBagCountTotalInd = in.readByte() != 0;
        bagTagOpen = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name when it unparcels the class, so it must stay public
     * and keep this name.
     */
    public static final Parcelable.Creator<AdditionalBaggageInfo> CREATOR = new Parcelable.Creator<AdditionalBaggageInfo>() {
        @Override
        public AdditionalBaggageInfo createFromParcel(Parcel source) {
            return new AdditionalBaggageInfo(source);
        }

        @Override
        public AdditionalBaggageInfo[] newArray(int size) {
            return new AdditionalBaggageInfo[size];
        }
    };
}
