/*
 * Describes one priority boarding item: code, price, airport, description, origin and destination
 * strings, and two passenger counts. It parcels its eight fields as six strings followed by two
 * ints, in the order the Parcel constructor reads them back.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class PriorityBoardingSummary implements Parcelable {
    private String code;
    private String price;
    private String airportCode;
    private String description;
    private String origin;
    private String destination;
    /**
     * Stored as an int, so the value after default construction is 0, not null.
     */
    private int totalPassengers;
    private int includedPassengers;

    public String getAirportCode() {
        return airportCode;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }

    public int getIncludedPassengers() {
        return includedPassengers;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrice() {
        return price;
    }

    public int getTotalPassengers() {
        return totalPassengers;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setIncludedPassengers(int includedPassengers) {
        this.includedPassengers = includedPassengers;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotalPassengers(int totalPassengers) {
        this.totalPassengers = totalPassengers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(price);
        dest.writeString(airportCode);
        dest.writeString(description);
        dest.writeString(origin);
        dest.writeString(destination);
        // The ints follow the strings, and the constructor reads totalPassengers before
        // includedPassengers, so swapping these writes would silently exchange the two counts.
        dest.writeInt(totalPassengers);
        dest.writeInt(includedPassengers);
    }

    /**
     * Used by CREATOR and, through createTypedArrayList, by PriorityBoardingDetails to rebuild
     * list elements. Protected access keeps it out of reach for callers outside the package and
     * subclasses.
     */
    protected PriorityBoardingSummary(Parcel in) {
        code = in.readString();
        price = in.readString();
        airportCode = in.readString();
        description = in.readString();
        origin = in.readString();
        destination = in.readString();
        totalPassengers = in.readInt();
        includedPassengers = in.readInt();
    }

    /**
     * PriorityBoardingDetails references this directly when reading its typed list, so renaming or
     * removing it breaks that class as well as normal unparcelling.
     */
    public static final Parcelable.Creator<PriorityBoardingSummary> CREATOR = new Parcelable.Creator<PriorityBoardingSummary>() {
        @Override
        public PriorityBoardingSummary createFromParcel(Parcel source) {
            return new PriorityBoardingSummary(source);
        }

        @Override
        public PriorityBoardingSummary[] newArray(int size) {
            return new PriorityBoardingSummary[size];
        }
    };

    public PriorityBoardingSummary() {
    }
}
