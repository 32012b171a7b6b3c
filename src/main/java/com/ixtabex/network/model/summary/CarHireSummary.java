/*
 * Describes one car-hire item (unique id, pick-up and drop dates and times, pick-up location code,
 * name and city, and a price) and carries it as a Parcelable. Only some fields have getters and
 * there are no setters, so values arrive through the parcel constructor. writeToParcel and that
 * private constructor process the nine fields in the same order, starting with price and ending
 * with uniqueId.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class CarHireSummary implements Parcelable {
    public static final Creator<CarHireSummary> CREATOR = new Creator<CarHireSummary>() {
        @Override
        public CarHireSummary createFromParcel(Parcel source) {
            return new CarHireSummary(source);
        }

        @Override
        public CarHireSummary[] newArray(int size) {
            return new CarHireSummary[size];
        }
    };
    private int uniqueId;
    private String pickUpDate;
    private String pickUpTime;
    private float price;
    private String pickUpLocationCode;
    private String pickUpLocationName;
    private String pickUpLocationCity;
    private String dropDate;
    private String dropTime;

    public String getDropDate() {
        return dropDate;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public String getPickUpLocationCode() {
        return pickUpLocationCode;
    }

    public float getPrice() {
        return price;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The price float comes first, then seven strings, then the int id; the private
        // constructor reads in exactly this order.
        dest.writeFloat(this.price);
        dest.writeString(this.dropTime);
        dest.writeString(this.pickUpTime);
        dest.writeString(this.pickUpLocationName);
        dest.writeString(this.pickUpLocationCode);
        dest.writeString(this.pickUpLocationCity);
        dest.writeString(this.dropDate);
        dest.writeString(this.pickUpDate);
        dest.writeInt(this.uniqueId);
    }

    /**
     * Default constructor
     */
    public CarHireSummary() {
        // Leaves the strings null, the price at 0.0 and uniqueId at 0.
        super();
    }

    /**
     * Private, so only CREATOR calls it. uniqueId is read last, so it comes back correctly only if
     * every earlier value was read in step.
     */
    private CarHireSummary(Parcel source) {
        this.price = source.readFloat();
        this.dropTime = source.readString();
        this.pickUpTime = source.readString();
        this.pickUpLocationName = source.readString();
        this.pickUpLocationCode = source.readString();
        this.pickUpLocationCity = source.readString();
        this.dropDate = source.readString();
        this.pickUpDate = source.readString();
        this.uniqueId = source.readInt();
    }
}
