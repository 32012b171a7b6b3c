/*
 * Pairs a booking reference with a surname and flattens both as strings into a Parcel. The CREATOR
 * rebuilds the object through the two-argument constructor.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Reservation implements Parcelable {

    private String bookingReference;
    private String surname;

    public Reservation() {
    }

    public String getBookingReference() {
        return bookingReference;
    }

    public String getSurname() {
        return surname;
    }

    public void setBookingReference(String bookingReference) {
        this.bookingReference = bookingReference;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reference is written before the surname, and createFromParcel depends on this exact
        // order.
        dest.writeString(this.bookingReference);
        dest.writeString(this.surname);
    }

    public Reservation(String bookingReference, String surname) {
        this.bookingReference = bookingReference;
        this.surname = surname;
    }

    public static final Parcelable.Creator<Reservation> CREATOR = new Parcelable.Creator<Reservation>() {
        @Override
        public Reservation createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString yields the booking
            // reference and the second yields the surname, matching writeToParcel. Swapping or
            // splitting these calls would mix up the two fields.
            return new Reservation(source.readString(), source.readString());
        }

        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }
    };
}
