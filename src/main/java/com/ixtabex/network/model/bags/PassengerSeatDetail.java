/*
 * Holds a passenger's seat number, seat category, price text and currency, and passes it between
 * Android components as a Parcel. The flags and passengerId are wrappers, so unset values stay
 * null; they travel through writeValue and readValue, while strings travel through writeString and
 * readString. The private constructor, reached through CREATOR, reads the nine fields in the order
 * writeToParcel writes them.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerSeatDetail implements Parcelable {

    private String passengerName;
    /**
     * Held as text beside currencyCode, so callers parse it before any arithmetic.
     */
    private String seatPrice;
    private String seatNumber;
    private String seatCategoryDescription;
    private String priceCategory;
    /**
     * Boolean wrapper: null means not set, and unboxing it into a boolean throws
     * NullPointerException.
     */
    private Boolean seatSelected;
    private Boolean seatFeeIncluded;
    private String currencyCode;
    /**
     * Integer wrapper, so an unset id is null rather than 0.
     */
    private Integer passengerId;

    public PassengerSeatDetail() {
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Integer getPassengerId() {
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

    public Boolean getSeatFeeIncluded() {
        return seatFeeIncluded;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    /**
     * Returns the wrapper unchanged; using it directly in an if throws NullPointerException when
     * it is null.
     */
    public Boolean getSeatSelected() {
        return seatSelected;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPassengerId(Integer passengerId) {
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

    public void setSeatFeeIncluded(Boolean seatFeeIncluded) {
        this.seatFeeIncluded = seatFeeIncluded;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setSeatSelected(Boolean seatSelected) {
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
     * writeValue tags each wrapper with its type or with null, which lets the matching readValue
     * calls restore nulls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passengerName);
        dest.writeString(this.seatPrice);
        dest.writeString(this.seatNumber);
        dest.writeString(this.seatCategoryDescription);
        dest.writeString(this.priceCategory);
        dest.writeValue(this.seatSelected);
        dest.writeValue(this.seatFeeIncluded);
        dest.writeString(this.currencyCode);
        dest.writeValue(this.passengerId);
    }

    /**
     * Reads in write order; each readValue result is cast back to the wrapper type that was
     * written at that position.
     */
    private PassengerSeatDetail(Parcel in) {
        this.passengerName = in.readString();
        this.seatPrice = in.readString();
        this.seatNumber = in.readString();
        this.seatCategoryDescription = in.readString();
        this.priceCategory = in.readString();
        this.seatSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.seatFeeIncluded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.currencyCode = in.readString();
        this.passengerId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcel finds this field by the name CREATOR to rebuild PassengerSeatDetail objects and typed
     * arrays.
     */
    public static final Creator<PassengerSeatDetail> CREATOR = new Creator<PassengerSeatDetail>() {
        @Override
        public PassengerSeatDetail createFromParcel(Parcel source) {
            return new PassengerSeatDetail(source);
        }

        @Override
        public PassengerSeatDetail[] newArray(int size) {
            return new PassengerSeatDetail[size];
        }
    };
}
