/*
 * Pairs a payment card with a list of payment amounts and parcels them card first, then list,
 * reading them back in the same order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetail implements Parcelable {
    /**
     * Created up front because the Parcel constructor fills it in place with readList.
     */
    private List<PaymentAmount> paymentAmounts = new ArrayList<>();
    private PaymentCard paymentCard;

    public PaymentDetail() {
    }

    /**
     * Mirrors writeToParcel: the card is read first, then the amounts are appended to the
     * pre-built list. The no-arg constructor leaves paymentCard null.
     */
    private PaymentDetail(final Parcel in) {
        paymentCard = in.readParcelable(PaymentDetail.class.getClassLoader());
        in.readList(paymentAmounts, PaymentDetail.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<PaymentAmount> getPaymentAmounts() {
        return paymentAmounts;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public void setPaymentAmounts(final List<PaymentAmount> paymentAmounts) {
        this.paymentAmounts = paymentAmounts;
    }

    public void setPaymentCard(final PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Passes the caller's flags on to the nested card. writeList tags each amount with its
        // type so that readList can rebuild it.
        dest.writeParcelable(paymentCard, flags);
        dest.writeList(paymentAmounts);
    }

    public static final Parcelable.Creator<PaymentDetail> CREATOR = new Parcelable.Creator<PaymentDetail>() {

        @Override
        public PaymentDetail createFromParcel(final Parcel source) {
            return new PaymentDetail(source);
        }

        @Override
        public PaymentDetail[] newArray(final int size) {
            return new PaymentDetail[size];
        }
    };
}
