/*
 * Holds a flight number, three boolean flags and two long values, and carries them between Android
 * components as a Parcelable. The getters and setters only read and write the fields.
 * writeToParcel and the Parcel constructor form a pair that must list the fields in the same
 * order, and that order differs from the declaration order.
 */
package com.ixtabex.search.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class with disrupted flight info
 */
public class DisruptedInfo implements Parcelable {

    private String flightNumber;

    private boolean refundable;

    private boolean freeCharge;

    private long freeChangeExpireDate;

    private long flightExpireDate;

    private boolean active;

    public long getFlightExpireDate() {
        return flightExpireDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public long getFreeChangeExpireDate() {
        return freeChangeExpireDate;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFreeCharge() {
        return freeCharge;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFlightExpireDate(long flightExpireDate) {
        this.flightExpireDate = flightExpireDate;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFreeChangeExpireDate(long freeChangeExpireDate) {
        this.freeChangeExpireDate = freeChangeExpireDate;
    }

    public void setFreeCharge(boolean freeCharge) {
        this.freeCharge = freeCharge;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    /**
     * No-argument constructor leaves the flight number null, each flag false and both long values
     * zero.
     */
    public DisruptedInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 for true and 0 for false; adding or moving a field
        // here needs the same change in the Parcel constructor.
        dest.writeByte(this.refundable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.freeCharge ? (byte) 1 : (byte) 0);
        dest.writeLong(this.flightExpireDate);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.flightNumber);
        dest.writeLong(this.freeChangeExpireDate);
    }

    protected DisruptedInfo(Parcel in) {
        // Reads in exactly the write order; any nonzero byte counts as true.
        this.refundable = in.readByte() != 0;
        this.freeCharge = in.readByte() != 0;
        this.flightExpireDate = in.readLong();
        this.active = in.readByte() != 0;
        this.flightNumber = in.readString();
        this.freeChangeExpireDate = in.readLong();
    }

    /**
     * The Android framework looks up this Creator by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DisruptedInfo> CREATOR = new Parcelable.Creator<DisruptedInfo>() {
        @Override
        public DisruptedInfo createFromParcel(Parcel source) {
            return new DisruptedInfo(source);
        }

        @Override
        public DisruptedInfo[] newArray(int size) {
            return new DisruptedInfo[size];
        }
    };
}
