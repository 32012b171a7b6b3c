/*
 * Holds the fee for one seat category: the amount and currency, a description, an included flag, a
 * priority boarding flag and an optional Discount. The values are parcelled in a fixed order, with
 * the Discount nested through writeParcelable. The class is also Serializable, because SeatMap
 * writes its whole map of fees with writeSerializable.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SeatFee implements Parcelable, Serializable {

    private boolean included;
    /**
     * In this class only the parcel constructor assigns this flag, so a SeatFee made with new
     * SeatFee() reports false.
     */
    private boolean priorityBoardingAvailable;
    private float fee;
    private String categoryDescription;
    private String currency;
    private Discount discount;

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getCurrency() {
        return currency;
    }

    public Discount getDiscount() {
        return discount;
    }

    public float getFee() {
        return fee;
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isPriorityBoardingAvailable() {
        return priorityBoardingAvailable;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.included ? (byte) 1 : (byte) 0);
        dest.writeByte(this.priorityBoardingAvailable ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.fee);
        dest.writeString(this.categoryDescription);
        dest.writeString(this.currency);
        // writeParcelable records the class name ahead of the data, so a null discount is written
        // and read back as null.
        dest.writeParcelable(this.discount, flags);
    }

    /**
     * Reads back in writeToParcel's order. Discount's class loader is passed so the nested
     * object's class can be found.
     */
    private SeatFee(Parcel in) {
        this.included = in.readByte() != 0;
        this.priorityBoardingAvailable = in.readByte() != 0;
        this.fee = in.readFloat();
        this.categoryDescription = in.readString();
        this.currency = in.readString();
        this.discount = in.readParcelable(Discount.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild a SeatFee from a parcel.
     */
    public static final Creator<SeatFee> CREATOR = new Creator<SeatFee>() {
        @Override
        public SeatFee createFromParcel(Parcel source) {
            return new SeatFee(source);
        }

        @Override
        public SeatFee[] newArray(int size) {
            return new SeatFee[size];
        }
    };

    public SeatFee() {
    }

}
