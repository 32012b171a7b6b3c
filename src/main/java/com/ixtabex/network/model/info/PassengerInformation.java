/*
 * Holds five long fields (transiting, booked, boarding, flown, disembarking) and a description
 * string as a Parcelable. TpaExtensions keeps two separate lists of this type, one named for
 * passenger data and one for diversion data.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerInformation implements Parcelable {
    private long transiting;
    private String description;
    private long booked;
    private long boarding;
    private long flown;
    private long disembarking;

    public static final Creator<PassengerInformation> CREATOR = new Creator<PassengerInformation>() {
        @Override
        public PassengerInformation createFromParcel(Parcel source) {
            return new PassengerInformation(source);
        }

        @Override
        public PassengerInformation[] newArray(int size) {
            return new PassengerInformation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The description string sits second in the layout, between longs, so the constructor must
        // read a long, then a string, then four longs. The long fields default to 0 and are never
        // null.
        dest.writeLong(transiting);
        dest.writeString(description);
        dest.writeLong(booked);
        dest.writeLong(boarding);
        dest.writeLong(flown);
        dest.writeLong(disembarking);
    }

    public PassengerInformation() {
    }

    private PassengerInformation(Parcel in) {
        this.transiting = in.readLong();
        this.description = in.readString();
        this.booked = in.readLong();
        this.boarding = in.readLong();
        this.flown = in.readLong();
        this.disembarking = in.readLong();
    }
}
