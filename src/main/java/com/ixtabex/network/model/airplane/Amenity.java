/*
 * Holds one seat amenity, made of a fee plus a primary and a secondary code, and copies it to and
 * from an Android Parcel. The Parcel constructor and writeToParcel must handle the same three
 * values in the same order: fee, code, secondaryCode.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

public class Amenity implements Parcelable {
    private Fee fee;
    private String code;
    private String secondaryCode;

    protected Amenity(Parcel in) {
        // The fee is read with this class's loader, which must be able to resolve the Fee class
        // that writeParcelable recorded; a null fee comes back as null.
        this.fee = in.readParcelable(Amenity.class.getClassLoader());
        this.code = in.readString();
        this.secondaryCode = in.readString();
    }

    public Amenity() {
    }

    public String getCode() {
        return code;
    }

    public Fee getFee() {
        return fee;
    }

    public String getSecondaryCode() {
        return secondaryCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFee(Fee fee) {
        this.fee = fee;
    }

    public void setSecondaryCode(String secondaryCode) {
        this.secondaryCode = secondaryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.fee, flags);
        dest.writeString(this.code);
        dest.writeString(this.secondaryCode);
    }

    public static final Parcelable.Creator<Amenity> CREATOR = new Parcelable.Creator<Amenity>() {
        @Override
        public Amenity createFromParcel(Parcel source) {
            return new Amenity(source);
        }

        @Override
        public Amenity[] newArray(int size) {
            return new Amenity[size];
        }
    };
}
