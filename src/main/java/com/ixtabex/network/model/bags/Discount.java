/*
 * Holds the price and discount figures for one item and passes them between Android components as
 * a Parcel. Callers fill it through setters after the no-arg constructor, which leaves every
 * number at 0, every flag false and both strings null. writeToParcel writes the eleven fields in
 * one fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so that order is the wire format.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

public class Discount implements Parcelable {

    private float price;
    private float unitFullPrice;
    private float unitDiscountApplied;
    private boolean discounted;
    private boolean overrideDiscount;
    /**
     * The only double field, so it goes through writeDouble and readDouble; reading it with
     * readFloat would take 4 of its 8 bytes and shift every field after it.
     */
    private double discountApplied;         // Discount amount
    private float unitPrice;                // Unit price
    private float fullPrice;                // Full price
    private String promoCode;               // Promo code
    private boolean discountExists;         // A flag to say whether discount exists or not
    private String context;

    public Discount() {
    }

    public String getContext() {
        return context;
    }

    public double getDiscountApplied() {
        return discountApplied;
    }

    public float getFullPrice() {
        return fullPrice;
    }

    public float getPrice() {
        return price;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public float getUnitDiscountApplied() {
        return unitDiscountApplied;
    }

    public float getUnitFullPrice() {
        return unitFullPrice;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public boolean isDiscountExists() {
        return discountExists;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public boolean isOverrideDiscount() {
        return overrideDiscount;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDiscountExists(boolean discountExists) {
        this.discountExists = discountExists;
    }

    public void setDiscounted(boolean discounted) {
        this.discounted = discounted;
    }

    public void setOverrideDiscount(boolean overrideDiscount) {
        this.overrideDiscount = overrideDiscount;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setUnitDiscountApplied(float unitDiscountApplied) {
        this.unitDiscountApplied = unitDiscountApplied;
    }

    public void setUnitFullPrice(float unitFullPrice) {
        this.unitFullPrice = unitFullPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false. Any field added here must
     * be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.price);
        dest.writeFloat(this.unitFullPrice);
        dest.writeFloat(this.unitDiscountApplied);
        dest.writeByte(this.discounted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.overrideDiscount ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.discountApplied);
        dest.writeFloat(this.unitPrice);
        dest.writeFloat(this.fullPrice);
        dest.writeString(this.promoCode);
        dest.writeByte(this.discountExists ? (byte) 1 : (byte) 0);
        dest.writeString(this.context);
    }

    /**
     * The reads must mirror writeToParcel exactly, and readByte() != 0 turns any nonzero byte into
     * true. Swapping two neighbouring readFloat calls raises no error, because both are 4 bytes;
     * it would only swap the values, for example price 20.0 and unitFullPrice 25.0.
     */
    protected Discount(Parcel in) {
        this.price = in.readFloat();
        this.unitFullPrice = in.readFloat();
        this.unitDiscountApplied = in.readFloat();
        this.discounted = in.readByte() != 0;
        this.overrideDiscount = in.readByte() != 0;
        this.discountApplied = in.readDouble();
        this.unitPrice = in.readFloat();
        this.fullPrice = in.readFloat();
        this.promoCode = in.readString();
        this.discountExists = in.readByte() != 0;
        this.context = in.readString();
    }

    /**
     * Parcel looks up this static field by the name CREATOR to rebuild a Discount, and newArray
     * builds typed arrays of the requested size.
     */
    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
}
