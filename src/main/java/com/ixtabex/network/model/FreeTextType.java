/*
 * Holds a text value together with a language string and carries both across Android Parcels;
 * CREATOR rebuilds an instance by reading the two strings back in the same order writeToParcel
 * wrote them.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeTextType implements Parcelable {

    private String value;
    private String language;

    public String getLanguage() {
        return language;
    }

    public String getValue() {
        return value;
    }

    public void setLanguage(String language) {
        this.language = language;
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
        // Order is the wire format: value first, then language. The private Parcel constructor
        // reads them back in exactly this order, and null strings survive the round trip.
        dest.writeString(this.value);
        dest.writeString(this.language);
    }

    private FreeTextType(Parcel in) {
        this.value = in.readString();
        this.language = in.readString();
    }

    public FreeTextType() { }

    public FreeTextType(String value, String language) {
        this.value = value;
        this.language = language;
    }


    public static final Creator<FreeTextType> CREATOR = new Creator<FreeTextType>() {
        @Override
        public FreeTextType createFromParcel(Parcel source) {
            return new FreeTextType(source);
        }

        @Override
        public FreeTextType[] newArray(int size) {
            return new FreeTextType[size];
        }
    };
}
