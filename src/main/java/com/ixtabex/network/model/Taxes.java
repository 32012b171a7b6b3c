package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Taxes of a passenger fare; the app carries it along and reads nothing from it.
 */
public class Taxes implements Parcelable {

    public Taxes() {
    }

    protected Taxes(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Taxes> CREATOR = new Parcelable.Creator<Taxes>() {
        @Override
        public Taxes createFromParcel(Parcel source) {
            return new Taxes(source);
        }

        @Override
        public Taxes[] newArray(int size) {
            return new Taxes[size];
        }
    };
}
