/*
 * Wraps a single Reservation and parcels it as one nested parcelable. The default constructor
 * creates an empty Reservation, so getReservation returns a non-null object unless it is replaced.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationJSON implements Parcelable {

    private Reservation reservation;

    public ReservationJSON() {
        reservation = new Reservation();
    }

    public Reservation getReservation() {
        return reservation;
    }

    public void setReservation(Reservation reservation) {
        this.reservation = reservation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reservation, flags);
    }

    public ReservationJSON(Reservation reservation) {
        this.reservation = reservation;
    }

    public static final Parcelable.Creator<ReservationJSON> CREATOR = new Parcelable.Creator<ReservationJSON>() {
        @Override
        public ReservationJSON createFromParcel(Parcel source) {
            // The result of readParcelable is cast and passed to the one-argument constructor. A
            // null written by writeToParcel therefore restores a null reservation rather than the
            // default empty one.
            return new ReservationJSON((Reservation) source.readParcelable(ReservationJSON.class.getClassLoader()));
        }

        @Override
        public ReservationJSON[] newArray(int size) {
            return new ReservationJSON[size];
        }
    };
}
