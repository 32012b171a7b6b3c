/*
 * Wraps one text value describing a seat, such as the label SeatInfo matches when it derives a
 * place type, and carries it through Android parcels as a single string.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatDescription implements Parcelable {
    private String value;

    public SeatDescription() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    /**
     * Reads the one string writeToParcel wrote; a null value comes back as null.
     */
    protected SeatDescription(Parcel in) {
        this.value = in.readString();
    }

    /**
     * Builds a description directly from text, without a parcel.
     */
    public SeatDescription(String value) {
        this.value = value;
    }

    public static final Parcelable.Creator<SeatDescription> CREATOR = new Parcelable.Creator<SeatDescription>() {
        @Override
        public SeatDescription createFromParcel(Parcel source) {
            return new SeatDescription(source);
        }

        @Override
        public SeatDescription[] newArray(int size) {
            return new SeatDescription[size];
        }
    };
}
