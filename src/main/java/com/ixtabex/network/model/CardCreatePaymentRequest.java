/*
 * Card payment request that adds public constructors and its own CREATOR on top of
 * CreatePaymentRequest. Unparcelling goes through the private Parcel constructor into the base
 * one, so it yields this subclass rather than the base type.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CardCreatePaymentRequest extends CreatePaymentRequest {

    public static final Creator<CardCreatePaymentRequest> CREATOR = new Creator<CardCreatePaymentRequest>() {
        @Override
        public CardCreatePaymentRequest createFromParcel(Parcel in) {
            return new CardCreatePaymentRequest(in);
        }

        @Override
        public CardCreatePaymentRequest[] newArray(int size) {
            return new CardCreatePaymentRequest[size];
        }
    };

    public CardCreatePaymentRequest() {
    }

    public CardCreatePaymentRequest(Float amount, String currencyCode, String paymentData,
                                    String channelType, String paymentMethod, String dccTransactionId) {
        // The base constructor takes paymentMethod and dccTransactionId before channelType, so the
        // arguments are reordered here on the way up.
        super(amount, currencyCode, paymentData, paymentMethod, dccTransactionId, channelType);
    }

    public CardCreatePaymentRequest(Float amount, String currencyCode, String paymentData,
                                    String paymentMethod, String dccTransactionId) {
        // channelType stays null in this form.
        super(amount, currencyCode, paymentData, paymentMethod, dccTransactionId);
    }

    private CardCreatePaymentRequest(Parcel in) {
        super(in);
    }

}
