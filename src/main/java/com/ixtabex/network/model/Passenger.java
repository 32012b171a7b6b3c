/*
 * Carries a passenger's first name, family name, rph and nested PassengerInfo, and can be sent
 * through a Parcel.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Passenger implements Parcelable {


    protected PassengerInfo passengerInfo;
    protected String rph;
    protected String firstName;
    /**
     * Gson reads and writes this field under the JSON key lastName rather than familyName.
     */
    @SerializedName("lastName")
    protected String familyName;

    public Passenger() {
    }

    /**
     * Reads the first name, family name, rph and then the nested info, the same order
     * writeToParcel uses. A null info written by writeParcelable comes back as null.
     */
    public Passenger(Parcel parcel) {
        this.firstName = parcel.readString();
        this.familyName = parcel.readString();
        this.rph = parcel.readString();
        this.passengerInfo = parcel.readParcelable(PassengerInfo.class.getClassLoader());
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFirstName() {
        return firstName;
    }

    public PassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    public String getRph() {
        return rph;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPassengerInfo(PassengerInfo passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.familyName);
        dest.writeString(this.rph);
        // Passes the caller's flags on to the nested object's own writeToParcel.
        dest.writeParcelable(this.passengerInfo, flags);
    }

    public static final Parcelable.Creator<Passenger> CREATOR = new Parcelable.Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel source) {
            return new Passenger(source);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };

}
