/*
 * Holds a lounge city name and two separate Passenger lists, passengers and passengerList, and
 * moves all three through Android Parcels.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.Passenger;

import java.util.ArrayList;
import java.util.List;

public class LoungeDetail implements Parcelable {

private String loungCityName;
private List<Passenger> passengers;

/**
 * Same element type as passengers but a separate list. Each has its own getter, setter and place
 * in the Parcel, so the two must not be mixed up.
 */
private List<Passenger> passengerList;

    public String getLoungCityName() {
        return loungCityName;
    }

    public List<Passenger> getPassengerList() {
        return passengerList;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setLoungCityName(String loungCityName) {
        this.loungCityName = loungCityName;
    }

    public void setPassengerList(List<Passenger> passengerList) {
        this.passengerList = passengerList;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.passengers);
        // Order is passengers, then passengerList, then the city name, and the Parcel constructor
        // reads in the same order. Swapping the two list calls would put each list's contents into
        // the other field without any error.
        dest.writeTypedList(this.passengerList);
        dest.writeString(this.loungCityName);
    }

    public LoungeDetail() {
        this.passengers = new ArrayList<Passenger>();
        this.passengerList = new ArrayList<Passenger>();
    }

    private LoungeDetail(Parcel in) {
        // A null list written by writeTypedList comes back as null here, even though the no-arg
        // constructor starts both lists empty.
        this.passengers = in.createTypedArrayList(Passenger.CREATOR);
        this.passengerList = in.createTypedArrayList(Passenger.CREATOR);
        this.loungCityName = in.readString();
    }

    public static final Creator<LoungeDetail> CREATOR = new Creator<LoungeDetail>() {
        @Override
        public LoungeDetail createFromParcel(Parcel source) {
            return new LoungeDetail(source);
        }

        @Override
        public LoungeDetail[] newArray(int size) {
            return new LoungeDetail[size];
        }
    };
}
