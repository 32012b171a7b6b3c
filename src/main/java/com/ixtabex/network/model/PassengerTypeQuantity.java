package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Passenger type and count of a fare breakdown; the app carries it along and reads nothing from it.
 */
public class PassengerTypeQuantity implements Parcelable {

    public PassengerTypeQuantity() {
    }

    protected PassengerTypeQuantity(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PassengerTypeQuantity> CREATOR = new Parcelable.Creator<PassengerTypeQuantity>() {
        @Override
        public PassengerTypeQuantity createFromParcel(Parcel source) {
            return new PassengerTypeQuantity(source);
        }

        @Override
        public PassengerTypeQuantity[] newArray(int size) {
            return new PassengerTypeQuantity[size];
        }
    };
}
