/*
 * Holds three visibility flags, for deposit, group and price-lock bookings, each with a getter and
 * a setter. They are parceled as three single bytes, and a fresh instance starts with every flag
 * false.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelledBookingInfo implements Parcelable {

    private boolean depositBkgVisible;
    private boolean groupBkgVisible;
    private boolean priceLockBkgVisible;

    public boolean isDepositBkgVisible() {
        return depositBkgVisible;
    }

    public boolean isGroupBkgVisible() {
        return groupBkgVisible;
    }

    public boolean isPriceLockBkgVisible() {
        return priceLockBkgVisible;
    }

    public void setDepositBkgVisible(boolean depositBkgVisible) {
        this.depositBkgVisible = depositBkgVisible;
    }

    public void setGroupBkgVisible(boolean groupBkgVisible) {
        this.groupBkgVisible = groupBkgVisible;
    }

    public void setPriceLockBkgVisible(boolean priceLockBkgVisible) {
        this.priceLockBkgVisible = priceLockBkgVisible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false. The order deposit, group,
        // price-lock is the layout the constructor reads.
        dest.writeByte(this.depositBkgVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.groupBkgVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.priceLockBkgVisible ? (byte) 1 : (byte) 0);
    }

    public CancelledBookingInfo() {
    }

    /**
     * Package-private, so CREATOR is the public way to rebuild an instance. Reads the three bytes
     * in the order they were written and treats any non-zero byte as true.
     */
    CancelledBookingInfo(Parcel in) {
        this.depositBkgVisible = in.readByte() != 0;
        this.groupBkgVisible = in.readByte() != 0;
        this.priceLockBkgVisible = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CancelledBookingInfo> CREATOR = new Parcelable.Creator<CancelledBookingInfo>() {
        @Override
        public CancelledBookingInfo createFromParcel(Parcel source) {
            return new CancelledBookingInfo(source);
        }

        @Override
        public CancelledBookingInfo[] newArray(int size) {
            return new CancelledBookingInfo[size];
        }
    };
}
