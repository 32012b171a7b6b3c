package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A technical stop of a flight segment; the app carries it along and reads nothing from it.
 */
public class StopLocation implements Parcelable {

    public StopLocation() {
    }

    protected StopLocation(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<StopLocation> CREATOR = new Parcelable.Creator<StopLocation>() {
        @Override
        public StopLocation createFromParcel(Parcel source) {
            return new StopLocation(source);
        }

        @Override
        public StopLocation[] newArray(int size) {
            return new StopLocation[size];
        }
    };
}
