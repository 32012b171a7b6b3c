/*
 * Groups per-segment FareInfo entries with one PassengerFare and carries both through an Android
 * Parcel, with the typed list first and the fare second.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FareInfos implements Parcelable {

    private List<FareInfo> fareInfos;
    private PassengerFare passengerFare;

    public List<FareInfo> getFareInfos() {
        return fareInfos;
    }

    public PassengerFare getPassengerFare() {
        return passengerFare;
    }

    public void setFareInfos(List<FareInfo> fareInfos) {
        this.fareInfos = fareInfos;
    }

    public void setPassengerFare(PassengerFare passengerFare) {
        this.passengerFare = passengerFare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores no class names, so the reader must supply FareInfo.CREATOR itself;
        // a null passengerFare is written as a null marker and read back as null.
        dest.writeTypedList(fareInfos);
        dest.writeParcelable(passengerFare, 0);
    }

    /**
     * Starts with an empty list; passengerFare stays null until it is set.
     */
    public FareInfos() {
        fareInfos = new ArrayList<>();
    }

    private FareInfos(Parcel in) {
        // Assigns a fresh list inline and then fills it, so the field always holds a new list
        // after reading.
        in.readTypedList(fareInfos = new ArrayList<FareInfo>(), FareInfo.CREATOR);
        passengerFare = in.readParcelable(PassengerFare.class.getClassLoader());
    }

    public static final Creator<FareInfos> CREATOR = new Creator<FareInfos>() {
        @Override
        public FareInfos createFromParcel(Parcel source) {
            return new FareInfos(source);
        }

        @Override
        public FareInfos[] newArray(int size) {
            return new FareInfos[size];
        }
    };

}
