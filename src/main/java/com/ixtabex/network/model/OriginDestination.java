/*
 * Pairs an origin location and a destination location with an rph string and a list of baggage
 * allowance details, and lets the whole group travel in a Parcel. Because of the class annotation,
 * Jackson skips unknown JSON properties instead of failing on them. writeToParcel and the private
 * Parcel constructor must keep one field order: rph, origin, destination, then the baggage list.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OriginDestination implements Parcelable {

    private OriginLocation originLocation;
    private DestinationLocation destinationLocation;
    private String rph;
    private List<BaggageAllowanceDetails> baggageDetails;

    public List<BaggageAllowanceDetails> getBaggageDetails() {
        return baggageDetails;
    }

    public DestinationLocation getDestinationLocation() {
        return destinationLocation;
    }

    public OriginLocation getOriginLocation() {
        return originLocation;
    }

    public String getRph() {
        return rph;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getBaggageDetails.
     */
    public void setBaggageDetails(List<BaggageAllowanceDetails> baggageDetails) {
        this.baggageDetails = baggageDetails;
    }

    public void setDestinationLocation(DestinationLocation destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setOriginLocation(OriginLocation originLocation) {
        this.originLocation = originLocation;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public OriginDestination() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rph);
        dest.writeParcelable(this.originLocation, 0);
        dest.writeParcelable(this.destinationLocation, 0);
        dest.writeList(this.baggageDetails);
    }

    private OriginDestination(Parcel in) {
        this.rph = in.readString();
        this.originLocation = in.readParcelable(OriginLocation.class.getClassLoader());
        this.destinationLocation = in.readParcelable(DestinationLocation.class.getClassLoader());
        // readList only appends into an existing list, so a fresh ArrayList is made first. A list
        // written as null therefore comes back empty, not null.
        this.baggageDetails = new ArrayList<>();
        in.readList(this.baggageDetails, BaggageAllowanceDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<OriginDestination> CREATOR = new Parcelable.Creator<OriginDestination>() {
        @Override
        public OriginDestination createFromParcel(Parcel source) {
            return new OriginDestination(source);
        }

        @Override
        public OriginDestination[] newArray(int size) {
            return new OriginDestination[size];
        }
    };
}
