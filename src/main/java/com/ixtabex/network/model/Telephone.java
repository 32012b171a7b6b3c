package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A telephone number of a customer or traveler: country access code, area or city code, the
 * number, its technology type code and its reference number (RPH).
 */
public class Telephone implements Parcelable {

    private String countryAccessCode;
    private String areaCityCode;
    private String phoneNumber;
    private String phoneTechType;
    private String rph;

    public Telephone() {
    }

    public String getCountryAccessCode() {
        return countryAccessCode;
    }

    public void setCountryAccessCode(String countryAccessCode) {
        this.countryAccessCode = countryAccessCode;
    }

    public String getAreaCityCode() {
        return areaCityCode;
    }

    public void setAreaCityCode(String areaCityCode) {
        this.areaCityCode = areaCityCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneTechType() {
        return phoneTechType;
    }

    public void setPhoneTechType(String phoneTechType) {
        this.phoneTechType = phoneTechType;
    }

    public String getRph() {
        return rph;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    protected Telephone(Parcel in) {
        this.countryAccessCode = in.readString();
        this.areaCityCode = in.readString();
        this.phoneNumber = in.readString();
        this.phoneTechType = in.readString();
        this.rph = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryAccessCode);
        dest.writeString(this.areaCityCode);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.phoneTechType);
        dest.writeString(this.rph);
    }

    public static final Parcelable.Creator<Telephone> CREATOR = new Parcelable.Creator<Telephone>() {
        @Override
        public Telephone createFromParcel(Parcel source) {
            return new Telephone(source);
        }

        @Override
        public Telephone[] newArray(int size) {
            return new Telephone[size];
        }
    };
}
