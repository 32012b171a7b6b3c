/*
 * Pairs a cabin type with its list of booking class availability entries and passes the pair
 * between components as a Parcelable. The list is written before the cabin type and read back in
 * that order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookingClassAvails implements Parcelable {
    /**
     * Starts as an empty ArrayList; the setter and two-argument constructor store the given list
     * reference as is, including null.
     */
    private List<BookingClassAvail> bookingClassAvails = new ArrayList<>();
    private String cabinType;

    public List<BookingClassAvail> getBookingClassAvails() {
        return bookingClassAvails;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setBookingClassAvails(List<BookingClassAvail> bookingClassAvails) {
        this.bookingClassAvails = bookingClassAvails;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public BookingClassAvails() {
    }

    public BookingClassAvails(List<BookingClassAvail> bookingClassAvails, String cabinType) {
        this.bookingClassAvails = bookingClassAvails;
        this.cabinType = cabinType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.bookingClassAvails);
        dest.writeString(this.cabinType);
    }

    /**
     * Allocates a new ArrayList and fills it with readList, using this class's loader to resolve
     * element classes, then reads the cabin type.
     */
    private BookingClassAvails(Parcel source) {
        this.bookingClassAvails = new ArrayList<>();
        source.readList(this.bookingClassAvails, BookingClassAvails.class.getClassLoader());
        this.cabinType = source.readString();
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<BookingClassAvails> CREATOR = new Parcelable.Creator<BookingClassAvails>() {
        @Override
        public BookingClassAvails createFromParcel(Parcel source) {
            return new BookingClassAvails(source);
        }

        @Override
        public BookingClassAvails[] newArray(int size) {
            return new BookingClassAvails[size];
        }
    };
}
