/*
 * Pairs a code with an rph value and parcels both as two strings, code first.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CitizenCountryName implements Parcelable {

    private String code;
    private String rph;

    public static final Creator<CitizenCountryName> CREATOR = new Creator<CitizenCountryName>() {
        @Override
        public CitizenCountryName createFromParcel(Parcel source) {
            return new CitizenCountryName(source);
        }

        @Override
        public CitizenCountryName[] newArray(int size) {
            return new CitizenCountryName[size];
        }
    };

    /**
     * Unlike the other models, this Parcel constructor is public. It must start reading at the
     * exact position where writeToParcel began, because it takes code and then rph with no marker
     * between them.
     */
    public CitizenCountryName(Parcel source) {
        this.code = source.readString();
        this.rph = source.readString();
    }

    public String getCode() {
        return code;
    }

    public String getRph() {
        return rph;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public CitizenCountryName() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(rph);
    }
}
