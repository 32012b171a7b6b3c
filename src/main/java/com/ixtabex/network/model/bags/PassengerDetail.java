/*
 * Holds one passenger's seat assignment with its price text, currency and category, and passes it
 * between Android components as a Parcel. The flags and passengerId are primitives, so a fresh
 * instance has false flags and passengerId 0 rather than null, while the strings start null.
 * writeToParcel writes the ten fields in declaration order, booleans as one byte each, and the
 * private constructor, reached through CREATOR, reads them back in the same order.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerDetail implements Parcelable {

    /**
     * Held as text with the currency in currencyCode, so callers parse it before any arithmetic.
     */
    private String seatPrice;
    private boolean seatFeeIncluded;
    private String currencyCode;
    private String seatCategoryDescription;
    /**
     * A primitive, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int passengerId;
    private String passengerName;
    private String seatNumber;
    private boolean seatSelected;
    private boolean seatPreSelected;
    private String priceCategory;

    public PassengerDetail() {
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPassengerId() {
        return passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPriceCategory() {
        return priceCategory;
    }

    public String getSeatCategoryDescription() {
        return seatCategoryDescription;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    public boolean isSeatFeeIncluded() {
        return seatFeeIncluded;
    }

    public boolean isSeatPreSelected() {
        return seatPreSelected;
    }

    public boolean isSeatSelected() {
        return seatSelected;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPriceCategory(String priceCategory) {
        this.priceCategory = priceCategory;
    }

    public void setSeatCategoryDescription(String seatCategoryDescription) {
        this.seatCategoryDescription = seatCategoryDescription;
    }

    public void setSeatFeeIncluded(boolean seatFeeIncluded) {
        this.seatFeeIncluded = seatFeeIncluded;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatPreSelected(boolean seatPreSelected) {
        this.seatPreSelected = seatPreSelected;
    }

    public void setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setSeatSelected(boolean seatSelected) {
        this.seatSelected = seatSelected;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans become one byte, 1 or 0, and the int takes 4 bytes; the sequence here is the read
     * sequence in the private constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seatPrice);
        dest.writeByte(this.seatFeeIncluded ? (byte) 1 : (byte) 0);
        dest.writeString(this.currencyCode);
        dest.writeString(this.seatCategoryDescription);
        dest.writeInt(this.passengerId);
        dest.writeString(this.passengerName);
        dest.writeString(this.seatNumber);
        dest.writeByte(this.seatSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.seatPreSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.priceCategory);
    }

    /**
     * Reads mirror writeToParcel one for one; readByte() != 0 makes any nonzero byte true. Moving
     * the readInt for passengerId would make it consume bytes from a neighbouring string instead.
     */
    private PassengerDetail(Parcel in) {
        this.seatPrice = in.readString();
        this.seatFeeIncluded = in.readByte() != 0;
        this.currencyCode = in.readString();
        this.seatCategoryDescription = in.readString();
        this.passengerId = in.readInt();
        this.passengerName = in.readString();
        this.seatNumber = in.readString();
        this.seatSelected = in.readByte() != 0;
        this.seatPreSelected = in.readByte() != 0;
        this.priceCategory = in.readString();
    }

    /**
     * Parcel finds this field by the name CREATOR to rebuild PassengerDetail objects and typed
     * arrays.
     */
    public static final Parcelable.Creator<PassengerDetail> CREATOR = new Parcelable.Creator<PassengerDetail>() {
        @Override
        public PassengerDetail createFromParcel(Parcel source) {
            return new PassengerDetail(source);
        }

        @Override
        public PassengerDetail[] newArray(int size) {
            return new PassengerDetail[size];
        }
    };
}
