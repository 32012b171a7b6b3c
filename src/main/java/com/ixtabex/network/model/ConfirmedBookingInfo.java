/*
 * Parcelable wrapper around a list of booking references. Both constructors leave the list
 * non-null, but setBookingReferenceIDs can still store null.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConfirmedBookingInfo implements Parcelable {
    private List<BookingReferenceID> bookingReferenceIDs;

    public ConfirmedBookingInfo() {
        bookingReferenceIDs = new ArrayList<>();
    }

    public List<BookingReferenceID> getBookingReferenceIDs() {
        return bookingReferenceIDs;
    }

    public static final Creator<ConfirmedBookingInfo> CREATOR = new Creator<ConfirmedBookingInfo>() {
        @Override
        public ConfirmedBookingInfo createFromParcel(Parcel source) {
            return new ConfirmedBookingInfo(source);
        }

        @Override
        public ConfirmedBookingInfo[] newArray(int size) {
            return new ConfirmedBookingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each BookingReferenceID as a Parcelable tagged with its class name, and
        // the constructor below reads it back through this class's loader.
        dest.writeList(this.bookingReferenceIDs);
    }

    protected ConfirmedBookingInfo(Parcel in) {
        // A fresh list must exist before readList, because readList appends into a list rather
        // than returning one.
        this.bookingReferenceIDs = new ArrayList();
        in.readList(this.bookingReferenceIDs, ConfirmedBookingInfo.class.getClassLoader());
    }

    public void setBookingReferenceIDs(List<BookingReferenceID> bookingReferenceIDs) {
        this.bookingReferenceIDs = bookingReferenceIDs;
    }
}
