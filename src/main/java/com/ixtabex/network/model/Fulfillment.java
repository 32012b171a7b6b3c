/*
 * Pairs payment details with a list of payment texts and passes both through Android Parcels via
 * CREATOR.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Fulfillment implements Parcelable {

    private PaymentDetails paymentDetails;
    /**
     * Starts as an empty list, not null. There is no setter, so callers add entries through
     * getPaymentTexts, and the Parcel constructor fills this same list.
     */
    private List<PaymentText> paymentTexts = new ArrayList<>();

    public Fulfillment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paymentDetails, flags);
        // writeList stores each element with writeValue, so every entry must be a type Parcel can
        // write. readList appends the entries to the existing list in the same order.
        dest.writeList(this.paymentTexts);
    }

    private Fulfillment(Parcel in) {
        this.paymentDetails = in.readParcelable(Fulfillment.class.getClassLoader());
        in.readList(this.paymentTexts, Fulfillment.class.getClassLoader());
    }

    public static final Parcelable.Creator<Fulfillment> CREATOR = new Parcelable.Creator<Fulfillment>() {
        @Override
        public Fulfillment createFromParcel(Parcel source) {
            return new Fulfillment(source);
        }

        @Override
        public Fulfillment[] newArray(int size) {
            return new Fulfillment[size];
        }
    };

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public List<PaymentText> getPaymentTexts() {
        return paymentTexts;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }
}
