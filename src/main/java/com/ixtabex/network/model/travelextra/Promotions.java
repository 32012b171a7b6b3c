package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Promotions part of a travel extra; the app carries it along and reads nothing from it.
 */
public class Promotions implements Parcelable {

    public Promotions() {
    }

    protected Promotions(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Promotions> CREATOR = new Parcelable.Creator<Promotions>() {
        @Override
        public Promotions createFromParcel(Parcel source) {
            return new Promotions(source);
        }

        @Override
        public Promotions[] newArray(int size) {
            return new Promotions[size];
        }
    };
}
