/*
 * Holds one field value with a mandatory flag, and parcels the string first and the flag second.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class ApisField implements Parcelable {

    private String value;
    private boolean mandatory;

    public String getValue() {
        return value;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.value);
        // mandatory is written as one byte, 1 for true, and it has no setter.
        dest.writeByte(this.mandatory ? (byte) 1 : (byte) 0);
    }

    public ApisField() {
    }

    private ApisField(final Parcel in) {
        this.value = in.readString();
        // Any non-zero byte reads back as true.
        this.mandatory = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ApisField> CREATOR = new Parcelable.Creator<ApisField>() {
        @Override
        public ApisField createFromParcel(final Parcel source) {
            return new ApisField(source);
        }

        @Override
        public ApisField[] newArray(final int size) {
            return new ApisField[size];
        }
    };
}
