/*
 * Holds one postal address as six strings and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The no-argument constructor plus the
 * setters build an instance field by field instead.
 */
package com.ixtabex.network.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

    private String country;
    private String countyState;
    private String line1;
    private String line2;
    private String townCity;
    private String postCodeZip;

    public Address() {
    }

    public String getCountry() {
        return country;
    }

    public String getCountyState() {
        return countyState;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getPostCodeZip() {
        return postCodeZip;
    }

    public String getTownCity() {
        return townCity;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountyState(String countyState) {
        this.countyState = countyState;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setPostCodeZip(String postCodeZip) {
        this.postCodeZip = postCodeZip;
    }

    public void setTownCity(String townCity) {
        this.townCity = townCity;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is country, line1, line2, townCity, countyState, postCodeZip. It differs
        // from the field declaration order and must stay identical to the read order in the Parcel
        // constructor, because a Parcel holds values by position, not by name. Swapping two writes
        // would swap those fields on the receiving side.
        dest.writeString(this.country);
        dest.writeString(this.line1);
        dest.writeString(this.line2);
        dest.writeString(this.townCity);
        dest.writeString(this.countyState);
        dest.writeString(this.postCodeZip);
    }

    protected Address(Parcel in) {
        this.country = in.readString();
        this.line1 = in.readString();
        this.line2 = in.readString();
        this.townCity = in.readString();
        this.countyState = in.readString();
        this.postCodeZip = in.readString();
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
