/*
 * Groups the passengers, flights and travel-extras sections with a visibility flag, and answers
 * whether a flight change is offered. Parcelling writes passengers, then flights, then the flag,
 * then travel extras, and the Parcel constructor reads them back in that same order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class LikeToDoInfo implements Parcelable {

    public static final Creator<LikeToDoInfo> CREATOR = new Creator<LikeToDoInfo>() {
        @Override
        public LikeToDoInfo createFromParcel(Parcel in) {
            return new LikeToDoInfo(in);
        }

        @Override
        public LikeToDoInfo[] newArray(int size) {
            return new LikeToDoInfo[size];
        }
    };

    private Passengers passengers;
    private Flights flights;

    private TravelExtras travelExtras;
    private boolean visible;

    public LikeToDoInfo() {
    }

    LikeToDoInfo(final Parcel in) {
        passengers = in.readParcelable(Passengers.class.getClassLoader());
        flights = in.readParcelable(Flights.class.getClassLoader());
        visible = in.readByte() != 0;
        travelExtras = in.readParcelable(TravelExtras.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeParcelable records each nested section's class name before its data, and a null
        // section reads back as null.
        dest.writeParcelable(passengers, 0);
        dest.writeParcelable(flights, 0);
        dest.writeByte(visible ? (byte) 1 : (byte) 0);
        dest.writeParcelable(travelExtras, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Flights getFlights() {
        return flights;
    }

    public Passengers getPassengers() {
        return passengers;
    }

    public TravelExtras getTravelExtras() {
        return travelExtras;
    }

    /**
     * Returns false when there is no flights section or its link list is null; otherwise it scans
     * the links for the exact code "change". For example, links "view" then "change" return true
     * at the second link, while "Change" would not match because equals is case-sensitive.
     */
    public boolean isChangeFlightAvailable() {
        if (getFlights() == null || getFlights().getFlightsLink() == null)
            return false;
        for (FlightsLink link : getFlights().getFlightsLink()) {
            if (link.getLinkCode().equals("change")) return true;
        }
        return false;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setFlights(Flights flights) {
        this.flights = flights;
    }

    public void setPassengers(Passengers passengers) {
        this.passengers = passengers;
    }

    public void setTravelExtras(final TravelExtras travelExtras) {
        this.travelExtras = travelExtras;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
