package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Payments of a reservation's fulfilment: one entry per payment, each with its amounts (amount
 * and currency).
 */
public class PaymentDetails implements Parcelable {

    private List<PaymentDetail> paymentDetails = new ArrayList<>();

    public PaymentDetails() {
    }

    protected PaymentDetails(Parcel in) {
        paymentDetails = in.createTypedArrayList(PaymentDetail.CREATOR);
    }

    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(paymentDetails);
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
