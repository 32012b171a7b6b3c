/*
 * Describes one meal line: a name, a description, an origin, a destination, a unique ID, a
 * quantity and a display price. Gson reads displayPrice from the JSON key "price", and the other
 * fields use their own names. Every field has a getter and a setter. Parcel support writes the
 * seven fields in a fixed order that the private constructor reads back identically, so a new
 * field must be added at the same position on both sides.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MealSummary implements Parcelable{

    private String description;
    private String name;
    private String origin;
    private String uniqueID;
    /**
     * qty is a long, so it defaults to 0 when the JSON gives no quantity.
     */
    private long qty;
    /**
     * Gson fills this field from the JSON key "price". The value is a display string, not a
     * number.
     */
    @SerializedName("price")
    private String displayPrice;
    private String destination;

    public String getDescription() {
        return this.description;
    }

    public String getDestination() {
        return this.destination;
    }

    public String getDisplayPrice() {
        return this.displayPrice;
    }

    public String getName() {
        return this.name;
    }

    public String getOrigin() {
        return this.origin;
    }

    public long getQty() {
        return this.qty;
    }

    public String getUniqueID() {
        return this.uniqueID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setQty(long qty) {
        this.qty = qty;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is description, name, origin, uniqueID, qty, displayPrice, destination. qty is
        // the only non-string field and is written with writeLong.
        dest.writeString(this.description);
        dest.writeString(this.name);
        dest.writeString(this.origin);
        dest.writeString(this.uniqueID);
        dest.writeLong(this.qty);
        dest.writeString(this.displayPrice);
        dest.writeString(this.destination);
    }

    public MealSummary() {}

    /**
     * This constructor is private, so instances rebuilt from a Parcel come only through CREATOR.
     */
    private MealSummary(Parcel in) {
        this.description = in.readString();
        this.name = in.readString();
        this.origin = in.readString();
        this.uniqueID = in.readString();
        this.qty = in.readLong();
        this.displayPrice = in.readString();
        this.destination = in.readString();
    }

    public static final Parcelable.Creator<MealSummary> CREATOR = new Parcelable.Creator<MealSummary>() {
        @Override
        public MealSummary createFromParcel(Parcel source) {
            return new MealSummary(source);
        }

        @Override
        public MealSummary[] newArray(int size) {
            return new MealSummary[size];
        }
    };
}
