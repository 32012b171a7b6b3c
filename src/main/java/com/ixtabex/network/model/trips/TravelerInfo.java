/*
 * Holds a list of PassengerDetail entries and passes it through a Parcel as a typed list.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TravelerInfo implements Parcelable {
    /**
     * Starts empty so a new object returns a list, not null, from getPassengerDetails;
     * setPassengerDetails replaces it outright.
     */
    private List<PassengerDetail> passengerDetails = new ArrayList();

    public TravelerInfo() {
    }

    public List<PassengerDetail> getPassengerDetails() {
        return this.passengerDetails;
    }

    public void setPassengerDetails(List<PassengerDetail> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the element count and then each entry; the constructor rebuilds them with
        // PassengerDetail.CREATOR, and a null list comes back null.
        parcel.writeTypedList(this.passengerDetails);
    }

    TravelerInfo(Parcel parcel) {
        this.passengerDetails = parcel.createTypedArrayList(PassengerDetail.CREATOR);
    }

    public static final Creator<TravelerInfo> CREATOR = new Creator<TravelerInfo>() {
        @Override
        public TravelerInfo createFromParcel(Parcel parcel) {
            return new TravelerInfo(parcel);
        }

        @Override
        public TravelerInfo[] newArray(int size) {
            return new TravelerInfo[size];
        }
    };
}
