package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State or province of an address, held as its code in "value".
 */
public class StateProv implements Parcelable {

    private String value;

    public StateProv() {
    }

    public StateProv(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    protected StateProv(Parcel in) {
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<StateProv> CREATOR = new Parcelable.Creator<StateProv>() {
        @Override
        public StateProv createFromParcel(Parcel source) {
            return new StateProv(source);
        }

        @Override
        public StateProv[] newArray(int size) {
            return new StateProv[size];
        }
    };
}
