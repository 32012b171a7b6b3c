/*
 * Parcelable wrapper around a list of PaymentCard entries. The default constructor starts with an
 * empty list; writeToParcel writes the list as typed entries, and the parcel constructor rebuilds
 * it through PaymentCard.CREATOR.
 */
package com.ixtabex.network.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.PaymentCard;

import java.util.ArrayList;
import java.util.List;

public class SaveCardResponse implements Parcelable {

    public static final Creator<SaveCardResponse> CREATOR = new Creator<SaveCardResponse>() {
        @Override
        public SaveCardResponse createFromParcel(final Parcel source) {
            return new SaveCardResponse(source);
        }

        @Override
        public SaveCardResponse[] newArray(final int size) {
            return new SaveCardResponse[size];
        }
    };
    /**
     * Final, so the list reference never changes after construction; callers add or remove cards
     * through the list that getPaymentCards returns.
     */
    private final List<PaymentCard> paymentCards;

    public SaveCardResponse() {
        paymentCards = new ArrayList<>();
    }

    public List<PaymentCard> getPaymentCards() {
        return paymentCards;
    }

    //----------------------------------------------------------------------------------------------
    // Parcelable
    //----------------------------------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(paymentCards);
    }

    protected SaveCardResponse(final Parcel in) {
        // Must pair with writeTypedList above; reading the entries in any other way would misread
        // them.
        paymentCards = in.createTypedArrayList(PaymentCard.CREATOR);
    }

}
