package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payment part of a fulfillment; the app carries it along and reads nothing from it.
 */
public class PaymentDetails implements Parcelable {

    public PaymentDetails() {
    }

    protected PaymentDetails(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PaymentDetails> CREATOR = new Parcelable.Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel source) {
            return new PaymentDetails(source);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };
}
