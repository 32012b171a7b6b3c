/*
 * Combines a payment card with a list of PaymentDetail entries for parceling. The list goes
 * through writeTypedList and createTypedArrayList with PaymentDetail.CREATOR, so elements are
 * written without class names and the reader must know their type.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PaymentInfo implements Parcelable {
    private PaymentCard paymentCard;
    private List<PaymentDetail> paymentDetails = new ArrayList<>();

    public PaymentInfo() {
        paymentCard = new PaymentCard();
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentCard(final PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    public void setPaymentDetails(final List<PaymentDetail> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(paymentCard, flags);
        dest.writeTypedList(paymentDetails);
    }

    /**
     * Reads the card first to match writeToParcel. It then replaces the initialized list with a
     * new one built by createTypedArrayList, so any earlier list instance is discarded.
     */
    public PaymentInfo(final Parcel in) {
        paymentCard = in.readParcelable(PaymentInfo.class.getClassLoader());
        paymentDetails = in.createTypedArrayList(PaymentDetail.CREATOR);
    }

    public static final Parcelable.Creator<PaymentInfo> CREATOR = new Parcelable.Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(final Parcel source) {
            return new PaymentInfo(source);
        }

        @Override
        public PaymentInfo[] newArray(final int size) {
            return new PaymentInfo[size];
        }
    };
}
