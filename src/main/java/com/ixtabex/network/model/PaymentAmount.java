/*
 * Holds a currency code and an amount, both as strings, and carries them between Android
 * components as a Parcelable, writing currencyCode before amount.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentAmount implements Parcelable {

    private String currencyCode;

    // The amount associated with the code
    private String amount;

    /**
     * Returned exactly as stored. Parsing it to a number, and handling null or malformed text, is
     * left to the caller.
     */
    public String getAmount() {
		return amount;
	}

    public String getCurrencyCode() {
		return currencyCode;
	}

    public void setAmount(String amount) {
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
        dest.writeString(this.amount);
    }

    /**
     * Private, so other classes can rebuild an instance from a Parcel only through CREATOR.
     */
    private PaymentAmount(Parcel in) {
        this.currencyCode = in.readString();
        this.amount = in.readString();
    }

    public PaymentAmount(){
    }

    public static final Creator<PaymentAmount> CREATOR = new Creator<PaymentAmount>() {
        @Override
        public PaymentAmount createFromParcel(Parcel source) {
            return new PaymentAmount(source);
        }

        @Override
        public PaymentAmount[] newArray(int size) {
            return new PaymentAmount[size];
        }
    };
}
