/*
 * Holds a currency code and an amount as a float, and passes them as a Parcelable with the code
 * first and the amount second.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalFare implements Parcelable {

    private String currencyCode;
    private float amount;

    public TotalFare() {
    }

    public float getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currencyCode);
        dest.writeFloat(this.amount);
    }

    public TotalFare(String currencyCode, float amount) {
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    public static final Parcelable.Creator<TotalFare> CREATOR = new Parcelable.Creator<TotalFare>() {
        @Override
        public TotalFare createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so readString runs before readFloat. This
            // matches the order in which writeToParcel wrote them.
            return new TotalFare(source.readString(), source.readFloat());
        }

        @Override
        public TotalFare[] newArray(int size) {
            return new TotalFare[size];
        }
    };
}
