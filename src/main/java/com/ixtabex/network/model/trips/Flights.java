/*
 * Wraps a list of flight links and a visibility flag and parcels them list first, then flag, with
 * each link written through its own CREATOR.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Flights implements Parcelable {

    public static final Creator<Flights> CREATOR = new Creator<Flights>() {
        @Override
        public Flights createFromParcel(Parcel in) {
            return new Flights(in);
        }

        @Override
        public Flights[] newArray(int size) {
            return new Flights[size];
        }
    };

    /**
     * Starts empty so a newly constructed instance has a usable list; the setter can still replace
     * it with null.
     */
    private List<FlightsLink> flightsLink = new ArrayList<>();
    private boolean visible;

    public Flights() {
    }

    Flights(final Parcel in) {
        // createTypedArrayList builds a new ArrayList from the count that writeTypedList wrote,
        // and returns null when a null list was written.
        flightsLink = in.createTypedArrayList(FlightsLink.CREATOR);
        visible = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(flightsLink);
        dest.writeByte(visible ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<FlightsLink> getFlightsLink() {
        return flightsLink;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setFlightsLink(List<FlightsLink> flightsLink) {
        this.flightsLink = flightsLink;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
