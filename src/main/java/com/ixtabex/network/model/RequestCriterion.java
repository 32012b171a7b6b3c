/*
 * Holds a single ConfirmedBookingInfo so it can travel between Android components inside a Parcel.
 * writeToParcel stores it as one nested parcelable, and the protected Parcel constructor, reached
 * through CREATOR, reads it back.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestCriterion implements Parcelable{


    private ConfirmedBookingInfo confirmedBookingInfo;

    public RequestCriterion() {
    }

    public ConfirmedBookingInfo getConfirmedBookingInfo() {
        return confirmedBookingInfo;
    }

    public void setConfirmedBookingInfo(ConfirmedBookingInfo confirmedBookingInfo) {
        this.confirmedBookingInfo = confirmedBookingInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class before its data, so a null booking
        // info is written as null and restored as null.
        dest.writeParcelable(this.confirmedBookingInfo, flags);
    }

    protected RequestCriterion(Parcel in) {
        this.confirmedBookingInfo = in.readParcelable(RequestCriterion.class.getClassLoader());
    }

    public static final Parcelable.Creator<RequestCriterion> CREATOR = new Parcelable.Creator<RequestCriterion>() {
        @Override
        public RequestCriterion createFromParcel(Parcel source) {
            return new RequestCriterion(source);
        }

        @Override
        public RequestCriterion[] newArray(int size) {
            return new RequestCriterion[size];
        }
    };
}
