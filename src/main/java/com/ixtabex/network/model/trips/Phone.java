package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact phone number; the app carries it along and reads nothing from it.
 */
public class Phone implements Parcelable {

    public Phone() {
    }

    protected Phone(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel source) {
            return new Phone(source);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };
}
