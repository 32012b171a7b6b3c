/*
 * Wraps a list of SeatRequest objects that starts empty, and parcels the whole list in one
 * writeList call.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeatRequests implements Parcelable{

    private List<SeatRequest> seatRequests;

    public SeatRequests() {
        this.seatRequests = new ArrayList<>();
    }

    public List<SeatRequest> getSeatRequests() {
        return seatRequests;
    }

    /**
     * Replaces the list reference; passing null makes getSeatRequests return null until the list
     * is set again.
     */
    public void setSeatRequests(List<SeatRequest> seatRequests) {
        this.seatRequests = seatRequests;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.seatRequests);
    }

    private SeatRequests(Parcel in) {
        this.seatRequests = new ArrayList<>();
        // SeatRequest's class loader lets readList find each element's class. The list is created
        // first because readList adds to the list passed in, and a null list written earlier comes
        // back empty.
        in.readList(this.seatRequests, SeatRequest.class.getClassLoader());
    }

    public static final Parcelable.Creator<SeatRequests> CREATOR = new Parcelable.Creator<SeatRequests>() {
        @Override
        public SeatRequests createFromParcel(Parcel source) {
            return new SeatRequests(source);
        }

        @Override
        public SeatRequests[] newArray(int size) {
            return new SeatRequests[size];
        }
    };
}
