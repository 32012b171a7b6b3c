/*
 * Groups sport items under a traveller reference string and a flight reference string, and parcels
 * the whole group, delegating each item to SportItem's own Parcel code.
 */
package com.ixtabex.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SportItemHolder implements Parcelable {

    private String travellerRph;

    private String flightRph;

    private List<SportItem> sportItems;

    public String getFlightRph() {
        return flightRph;
    }

    public List<SportItem> getSportItems() {
        return sportItems;
    }

    public String getTravellerRph() {
        return travellerRph;
    }

    public void setFlightRph(String flightRph) {
        this.flightRph = flightRph;
    }

    public void setSportItems(List<SportItem> sportItems) {
        this.sportItems = sportItems;
    }

    public void setTravellerRph(String travellerRph) {
        this.travellerRph = travellerRph;
    }

    /**
     * Public construction starts with an empty list so callers can add items at once; the Parcel
     * constructor is private and reached only through CREATOR.
     */
    public SportItemHolder() {
        sportItems = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.travellerRph);
        dest.writeString(this.flightRph);
        // Writes a count and then each item through SportItem.writeToParcel; a null list is
        // written as absent and comes back null.
        dest.writeTypedList(this.sportItems);
    }

    private SportItemHolder(Parcel in) {
        this.travellerRph = in.readString();
        this.flightRph = in.readString();
        // Rebuilds the list with SportItem.CREATOR, matching the typed list written above.
        this.sportItems = in.createTypedArrayList(SportItem.CREATOR);
    }

    public static final Parcelable.Creator<SportItemHolder> CREATOR = new Parcelable.Creator<SportItemHolder>() {
        @Override
        public SportItemHolder createFromParcel(Parcel source) {
            return new SportItemHolder(source);
        }

        @Override
        public SportItemHolder[] newArray(int size) {
            return new SportItemHolder[size];
        }
    };
}
