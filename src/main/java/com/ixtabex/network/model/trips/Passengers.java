/*
 * Holds a visibility flag and a list of passenger links, parcelled as one byte followed by a typed
 * list of PassengerLink.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Passengers implements Parcelable {

    public static final Creator<Passengers> CREATOR = new Creator<Passengers>() {
        @Override
        public Passengers createFromParcel(Parcel in) {
            return new Passengers(in);
        }

        @Override
        public Passengers[] newArray(int size) {
            return new Passengers[size];
        }
    };

    public List<PassengerLink> getPassengersLink() {
        return passengersLink;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPassengersLink(final List<PassengerLink> passengersLink) {
        this.passengersLink = passengersLink;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    private List<PassengerLink> passengersLink;
    private boolean visible;

    /**
     * Leaves passengersLink null. writeTypedList then writes a null marker, and the Parcel
     * constructor reads back null, not an empty list.
     */
    public Passengers() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.passengersLink);
    }

    /**
     * Package-private, yet the CREATOR inside this class can still call it. The byte is read first
     * because writeToParcel writes it before the list.
     */
    Passengers(Parcel in) {
        this.visible = in.readByte() != 0;
        this.passengersLink = in.createTypedArrayList(PassengerLink.CREATOR);
    }
}
