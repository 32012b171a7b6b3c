/*
 * Holds a plain-text value and a token, parcels both strings in that order, and rebuilds the
 * object from a Parcel through a public constructor that CREATOR calls.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SeriesCode implements Parcelable{

    private String plainText;
    private String token;

    public SeriesCode() {
    }

    public String getPlainText( ) {
        return plainText;
    }


    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.plainText);
        dest.writeString(this.token);
    }

    /**
     * Sets only the plain text; the token stays null until setToken is called.
     */
    public SeriesCode(String plainText) {
        this.plainText = plainText;
    }

    public SeriesCode(Parcel in) {
        // Reads plainText and then token, matching writeToParcel. Because this constructor is
        // public, it can also be called directly on a Parcel positioned at a SeriesCode's data.
        this.plainText = in.readString();
        this.token = in.readString();
    }

    public static final Creator<SeriesCode> CREATOR = new Creator<SeriesCode>() {
        @Override
        public SeriesCode createFromParcel(Parcel source) {
            return new SeriesCode(source);
        }

        @Override
        public SeriesCode[] newArray(int size) {
            return new SeriesCode[size];
        }
    };
}
