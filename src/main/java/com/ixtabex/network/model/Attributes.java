package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Attributes of a loyalty registration payload; the app carries it along and reads nothing from it.
 */
public class Attributes implements Parcelable {

    public Attributes() {
    }

    protected Attributes(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Attributes> CREATOR = new Parcelable.Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel source) {
            return new Attributes(source);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };
}
