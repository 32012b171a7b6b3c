/*
 * Groups a SeatRequests object with a SpecialServiceRequests object and parcels both as nested
 * parcelables, seat requests first.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialReqDetail implements Parcelable{

    private SeatRequests seatRequests;

    private SpecialServiceRequests specialServiceRequests;

    public SeatRequests getSeatRequests() {
        return seatRequests;
    }

    public SpecialServiceRequests getSpecialServiceRequests() {
        return specialServiceRequests;
    }

    public void setSeatRequests(SeatRequests seatRequests) {
        this.seatRequests = seatRequests;
    }

    public void setSpecialServiceRequests(SpecialServiceRequests specialServiceRequests) {
        this.specialServiceRequests = specialServiceRequests;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its data, so either field may be
        // null and still round-trip as null.
        dest.writeParcelable(this.seatRequests, flags);
        dest.writeParcelable(this.specialServiceRequests, flags);
    }

    private SpecialReqDetail(Parcel in) {
        // The reads follow the write order, so the first readParcelable yields the SeatRequests.
        // This class's loader is used to find each nested class and its creator.
        this.seatRequests = in.readParcelable(SpecialReqDetail.class.getClassLoader());
        this.specialServiceRequests = in.readParcelable(SpecialReqDetail.class.getClassLoader());
    }

    /**
     * Leaves both fields null, unlike the list holders, which start with empty collections.
     */
    public SpecialReqDetail() {
    }

    public static final Parcelable.Creator<SpecialReqDetail> CREATOR = new Parcelable.Creator<SpecialReqDetail>() {
        @Override
        public SpecialReqDetail createFromParcel(Parcel source) {
            return new SpecialReqDetail(source);
        }

        @Override
        public SpecialReqDetail[] newArray(int size) {
            return new SpecialReqDetail[size];
        }
    };
}
