/*
 * Carries a list of JourneyInfo entries plus an error message, and passes both through a Parcel.
 * writeToParcel and the Parcel constructor must handle the list first and the message second.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TripInfo implements Parcelable {

    private List<JourneyInfo> flightList;
    private String errorMessage;

    public TripInfo() {
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public List<JourneyInfo> getFlightList() {
        return flightList;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFlightList(List<JourneyInfo> flightList) {
        this.flightList = flightList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList pairs with createTypedArrayList below, which uses JourneyInfo.CREATOR to
        // rebuild each entry; a null list is written as a null marker and comes back as null.
        dest.writeTypedList(this.flightList);
        dest.writeString(this.errorMessage);
    }

    protected TripInfo(Parcel in) {
        this.flightList = in.createTypedArrayList(JourneyInfo.CREATOR);
        this.errorMessage = in.readString();
    }

    public static final Parcelable.Creator<TripInfo> CREATOR = new Parcelable.Creator<TripInfo>() {
        @Override
        public TripInfo createFromParcel(Parcel source) {
            return new TripInfo(source);
        }

        @Override
        public TripInfo[] newArray(int size) {
            return new TripInfo[size];
        }
    };
}
