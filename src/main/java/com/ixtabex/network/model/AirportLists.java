/*
 * Carries lists of origin and destination airport strings, either directly or nested one level
 * down in data, as Jackson fills them from JSON with unknown properties skipped.
 * getDestinationsData picks whichever shape is present. Only origins and destinations go into a
 * Parcel, so a restored copy has data null and getDestinationsData then reads its own
 * destinations.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AirportLists implements Parcelable {

    private List<String> origins;
    private List<String> destinations;
    private List<AirportLists> data;

    public AirportLists() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AirportLists> getData() {
        return data;
    }

    public List<String> getDestinations() {
        return destinations;
    }

    /**
     * With data null it returns destinations, or a new empty list when that is null too. Otherwise
     * it returns the first nested entry's destinations, which may be null. In that branch data
     * must hold at least one entry, since get(0) is called without a size check.
     */
    public List<String> getDestinationsData() {
        if (getData() == null) {
            return getDestinations() != null ? getDestinations() : new ArrayList<String>();
        } else {
            AirportLists st = getData().get(0);
            return st.getDestinations();
        }
    }

    public List<String> getOrigins() {
        return origins;
    }

    public void setDestinations(List<String> destinations) {
        this.destinations = destinations;
    }

    public void setOrigins(List<String> origins) {
        this.origins = origins;
    }

    @Override
    public String toString() {
        return "AirportLists{" +
                "origins=" + origins +
                ", destinations=" + destinations +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.origins);
        dest.writeStringList(this.destinations);
    }

    protected AirportLists(Parcel in) {
        this.origins = in.createStringArrayList();
        this.destinations = in.createStringArrayList();
    }

    public static final Creator<AirportLists> CREATOR = new Creator<AirportLists>() {
        @Override
        public AirportLists createFromParcel(Parcel source) {
            return new AirportLists(source);
        }

        @Override
        public AirportLists[] newArray(int size) {
            return new AirportLists[size];
        }
    };
}
