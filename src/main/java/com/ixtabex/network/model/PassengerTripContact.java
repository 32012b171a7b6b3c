/*
 * Holds a trip's contact details (phone parts, an email and its confirmation, and two other
 * fields) and moves them between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor share one field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerTripContact implements Parcelable {

    private String phoneCountryCode;

    private String passengerEmailId;

    /**
     * Stored apart from passengerEmailId; nothing here compares the two.
     */
    private String confirmEmailId;

    /**
     * Defaults to "M" on instances made with the public constructor. The Parcel constructor
     * overwrites it with whatever was written, so a null written out comes back as null, not "M".
     */
    private String mobileNumberType = "M";

    private String mobileNumber;

    private String phoneAreaCode;

    private String insureAdd;

    private boolean sms;

    public String getConfirmEmailId() {
        return confirmEmailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMobileNumberType() {
        return mobileNumberType;
    }

    public String getPassengerEmailId() {
        return passengerEmailId;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setConfirmEmailId(String confirmEmailId) {
        this.confirmEmailId = confirmEmailId;
    }

    public void setInsureAdd(String insureAdd) {
        this.insureAdd = insureAdd;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileNumberType(String mobileNumberType) {
        this.mobileNumberType = mobileNumberType;
    }

    public void setPassengerEmailId(String passengerEmailId) {
        this.passengerEmailId = passengerEmailId;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneCountryCode);
        dest.writeString(this.passengerEmailId);
        dest.writeString(this.confirmEmailId);
        dest.writeString(this.mobileNumberType);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.phoneAreaCode);
        dest.writeString(this.insureAdd);
        // The boolean is written as a single byte, 1 for true and 0 for false. The reader treats
        // any non-zero byte as true.
        dest.writeByte(this.sms ? (byte) 1 : (byte) 0);
    }

    public PassengerTripContact() {
    }

    /**
     * Reads are positional: swapping two of them, such as mobileNumber and phoneAreaCode, would
     * silently exchange the two values instead of failing.
     */
    private PassengerTripContact(Parcel in) {
        this.phoneCountryCode = in.readString();
        this.passengerEmailId = in.readString();
        this.confirmEmailId = in.readString();
        this.mobileNumberType = in.readString();
        this.mobileNumber = in.readString();
        this.phoneAreaCode = in.readString();
        this.insureAdd = in.readString();
        this.sms = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PassengerTripContact> CREATOR = new Parcelable.Creator<PassengerTripContact>() {
        @Override
        public PassengerTripContact createFromParcel(Parcel source) {
            return new PassengerTripContact(source);
        }

        @Override
        public PassengerTripContact[] newArray(int size) {
            return new PassengerTripContact[size];
        }
    };
}
