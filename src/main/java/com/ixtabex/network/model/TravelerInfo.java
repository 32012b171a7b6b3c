/*
 * Holds the air travelers and special request details of a booking, and passes them as a
 * Parcelable. Each list is written with writeList and read back with readList, in the same order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TravelerInfo implements Parcelable {

    private List<AirTraveler> airTravelers = new ArrayList<>();

    private List<SpecialReqDetail> specialReqDetails = new ArrayList<>();

    public List<AirTraveler> getAirTravelers() {
        return airTravelers;
    }

    public List<SpecialReqDetail> getSpecialReqDetails() {
        return specialReqDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.airTravelers);
        dest.writeList(this.specialReqDetails);
    }

    public TravelerInfo() {
    }

    /**
     * readList appends into the lists made by the field initializers. Those initializers have
     * already run when this constructor body starts, so the lists are empty and non-null.
     */
    private TravelerInfo(Parcel in) {
        in.readList(this.airTravelers, TravelerInfo.class.getClassLoader());

        in.readList(this.specialReqDetails, TravelerInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<TravelerInfo> CREATOR = new Parcelable.Creator<TravelerInfo>() {
        @Override
        public TravelerInfo createFromParcel(Parcel source) {
            return new TravelerInfo(source);
        }

        @Override
        public TravelerInfo[] newArray(int size) {
            return new TravelerInfo[size];
        }
    };
}
