/*
 * Holds a country value and a code. The String constructor and setValue both set code and value to
 * the same string. Only value is parcelled, and the Creator rebuilds through the String
 * constructor, so code comes back equal to value.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryName implements Parcelable {

    private String code;
    private String value;

    public CountryName(String value) {
        this.value = value;
        this.code = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        this.code = value;
    }

    public static final Creator<CountryName> CREATOR = new Creator<CountryName>() {
        @Override
        public CountryName createFromParcel(Parcel source) {
            // Going through the String constructor restores code from the single parcelled string.
            return new CountryName(source.readString());
        }

        @Override
        public CountryName[] newArray(int size) {
            return new CountryName[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    /**
     * Leaves both code and value null.
     */
    public CountryName() {
    }

}
