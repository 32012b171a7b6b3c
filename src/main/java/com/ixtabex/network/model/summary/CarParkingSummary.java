/*
 * Describes one parking option: an id, an airport, a number of days, a numeric cost, a display
 * price string and a description. Gson reads the JSON key "price" into displayCost, and the other
 * fields use their own names as keys. The private Parcel constructor must read the six fields in
 * exactly the order writeToParcel writes them.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarParkingSummary implements Parcelable {

    private String id;
    /**
     * Gson fills this field from the JSON key "price", so renaming the field does not change the
     * key it reads.
     */
    @SerializedName("price")
    private String displayCost;
    private String airport;
    /**
     * noOfDays and cost are primitives, so they default to 0 when the JSON leaves them out.
     */
    private int noOfDays;
    private double cost;
    private String description;

    public String getAirport() {
        return airport;
    }

    public double getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayCost() {
        return displayCost;
    }

    public String getId() {
        return id;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, displayCost, airport, noOfDays, cost, description. The private
        // constructor below mirrors it, so any field added here must go at the same position
        // there.
        dest.writeString(this.id);
        dest.writeString(this.displayCost);
        dest.writeString(this.airport);
        dest.writeInt(this.noOfDays);
        dest.writeDouble(this.cost);
        dest.writeString(this.description);
    }

    public CarParkingSummary() {}

    private CarParkingSummary(Parcel in) {
        this.id = in.readString();
        this.displayCost = in.readString();
        this.airport = in.readString();
        this.noOfDays = in.readInt();
        this.cost = in.readDouble();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<CarParkingSummary> CREATOR = new Parcelable.Creator<CarParkingSummary>() {
        @Override
        public CarParkingSummary createFromParcel(Parcel source) {
            return new CarParkingSummary(source);
        }

        @Override
        public CarParkingSummary[] newArray(int size) {
            return new CarParkingSummary[size];
        }
    };
}
