package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Booking references a check-in or ancillary request applies to.
 */
public class BookingInfo implements Parcelable {

    private List<BookingReferenceID> bookingReferenceIDs;

    public BookingInfo() {
    }

    protected BookingInfo(Parcel in) {
        bookingReferenceIDs = in.createTypedArrayList(BookingReferenceID.CREATOR);
    }

    public List<BookingReferenceID> getBookingReferenceIDs() {
        return bookingReferenceIDs;
    }

    public void setBookingReferenceIDs(List<BookingReferenceID> bookingReferenceIDs) {
        this.bookingReferenceIDs = bookingReferenceIDs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bookingReferenceIDs);
    }

    public static final Creator<BookingInfo> CREATOR = new Creator<BookingInfo>() {
        @Override
        public BookingInfo createFromParcel(Parcel in) {
            return new BookingInfo(in);
        }

        @Override
        public BookingInfo[] newArray(int size) {
            return new BookingInfo[size];
        }
    };
}
