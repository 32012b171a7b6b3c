/*
 * Holds one sports-bag entry for a flight leg and carries it between Android components as a
 * Parcel. The entry has the leg's from and to points, a bag count, and a description, key and
 * price kept as text. writeToParcel and the Parcel constructor must keep the same field order,
 * because a Parcel stores values by position, not by name.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class SportData implements Parcelable {
    private String flightLegFrom;
    private String flightLegTo;
    private int noOfSportsBag;
    private String sportsDesc;
    private String sportsKey;
    /**
     * Price is held as a String, so no numeric parsing or rounding happens here.
     */
    private String sportsPrice;

    public SportData() {
    }

    public String getFlightLegFrom() {
        return this.flightLegFrom;
    }

    public String getFlightLegTo() {
        return this.flightLegTo;
    }

    public int getNoOfSportsBag() {
        return this.noOfSportsBag;
    }

    public String getSportsDesc() {
        return this.sportsDesc;
    }

    public String getSportsKey() {
        return this.sportsKey;
    }

    public String getSportsPrice() {
        return this.sportsPrice;
    }

    public void setFlightLegFrom(String flightLegFrom) {
        this.flightLegFrom = flightLegFrom;
    }

    public void setFlightLegTo(String flightLegTo) {
        this.flightLegTo = flightLegTo;
    }

    public void setNoOfSportsBag(int noOfSportsBag) {
        this.noOfSportsBag = noOfSportsBag;
    }

    public void setSportsDesc(String sportsDesc) {
        this.sportsDesc = sportsDesc;
    }

    public void setSportsKey(String sportsKey) {
        this.sportsKey = sportsKey;
    }

    public void setSportsPrice(String sportsPrice) {
        this.sportsPrice = sportsPrice;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written order is from, price, key, bag count, description, to. The constructor reads in
        // exactly this sequence, so reordering either side shifts every later value into the wrong
        // field.
        parcel.writeString(this.flightLegFrom);
        parcel.writeString(this.sportsPrice);
        parcel.writeString(this.sportsKey);
        parcel.writeInt(this.noOfSportsBag);
        parcel.writeString(this.sportsDesc);
        parcel.writeString(this.flightLegTo);
    }

    protected SportData(Parcel parcel) {
        this.flightLegFrom = parcel.readString();
        this.sportsPrice = parcel.readString();
        this.sportsKey = parcel.readString();
        // The int sits fourth; moving it or reading it as a string would put every read after it
        // out of step.
        this.noOfSportsBag = parcel.readInt();
        this.sportsDesc = parcel.readString();
        this.flightLegTo = parcel.readString();
    }

    public static final Creator<SportData> CREATOR = new Creator<SportData>() {
        @Override
        public SportData createFromParcel(Parcel parcel) {
            return new SportData(parcel);
        }

        @Override
        public SportData[] newArray(int size) {
            return new SportData[size];
        }
    };
}
