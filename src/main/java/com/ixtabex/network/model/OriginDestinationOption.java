/*
 * Groups the flight segments of one route option under an rph string. It parcels the list first
 * and rph second, and the private constructor reads them back in that order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OriginDestinationOption implements Parcelable {

    private List<FlightSegment> flightSegments;
    private String rph;

    public List<FlightSegment> getFlightSegments() {
        return flightSegments;
    }

    public String getRph() {
        return rph;
    }

    /**
     * Replaces the default list with the caller's own reference, which may be null.
     */
    public void setFlightSegments(List<FlightSegment> flightSegments) {
        this.flightSegments = flightSegments;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public OriginDestinationOption() {
        // Starts with an empty list, so getFlightSegments returns a usable list until a setter
        // call replaces it.
        flightSegments = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.flightSegments);
        dest.writeString(this.rph);
    }

    private OriginDestinationOption(Parcel source) {
        // readList appends into the list it is given, so an empty one is created before the
        // segments are read back.
        this.flightSegments = new ArrayList<FlightSegment>();
        source.readList(this.flightSegments, OriginDestinationOption.class.getClassLoader());
        this.rph = source.readString();
    }

    public static final Parcelable.Creator<OriginDestinationOption> CREATOR = new Parcelable.Creator<OriginDestinationOption>() {
        @Override
        public OriginDestinationOption createFromParcel(Parcel source) {
            return new OriginDestinationOption(source);
        }

        @Override
        public OriginDestinationOption[] newArray(int size) {
            return new OriginDestinationOption[size];
        }
    };
}
