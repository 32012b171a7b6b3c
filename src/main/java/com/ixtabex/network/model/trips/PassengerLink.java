/*
 * Wraps a single link code string and parcels it as that one string.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerLink implements Parcelable {

    public static final Creator<PassengerLink> CREATOR = new Creator<PassengerLink>() {
        @Override
        public PassengerLink createFromParcel(Parcel in) {
            return new PassengerLink(in);
        }

        @Override
        public PassengerLink[] newArray(int size) {
            return new PassengerLink[size];
        }
    };

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(final String linkCode) {
        this.linkCode = linkCode;
    }

    private String linkCode;

    public PassengerLink() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkCode);
    }

    /**
     * Private, so only CREATOR builds instances from a Parcel; a null linkCode written by
     * writeString comes back as null.
     */
    private PassengerLink(Parcel in) {
        this.linkCode = in.readString();
    }
}
