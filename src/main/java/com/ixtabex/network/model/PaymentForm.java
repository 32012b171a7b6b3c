/*
 * Wraps a payment card with an rph string and a default flag for parceling; the no-arg constructor
 * starts with an empty PaymentCard. Equality combines the flag, rph and the card's own equals, so
 * only the card's code, number, type and expiry take part in the comparison.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PaymentForm implements Parcelable {
    private PaymentCard paymentCard;
    private String rph;
    private boolean defaultInd;

    public PaymentForm() {
        paymentCard = new PaymentCard();
    }

    /**
     * Reads the card, then rph, then the flag, in write order. The flag travels as a serialized
     * Boolean, so it is cast back and unboxed into the primitive field.
     */
    private PaymentForm(final Parcel in) {
        paymentCard = in.readParcelable(PaymentCard.class.getClassLoader());
        rph = in.readString();
        defaultInd = (Boolean) in.readSerializable();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final PaymentForm that = (PaymentForm) o;
        // Because the card comparison goes through PaymentCard.equals, forms whose cards differ
        // only in holder or address still compare equal.
        return defaultInd == that.defaultInd && Objects.equals(paymentCard, that.paymentCard) && Objects.equals(rph, that.rph);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public String getRph() {
        return rph;
    }

    public boolean isDefaultInd() {
        return defaultInd;
    }

    public void setDefaultInd(final boolean defaultInd) {
        this.defaultInd = defaultInd;
    }

    public void setPaymentCard(final PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    public void setRph(final String rph) {
        this.rph = rph;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(paymentCard, 1);
        dest.writeString(rph);
        // defaultInd is autoboxed to Boolean for writeSerializable, which matches the
        // readSerializable call in the Parcel constructor.
        dest.writeSerializable(defaultInd);
    }

    public static final Creator<PaymentForm> CREATOR = new Creator<PaymentForm>() {
        @Override
        public PaymentForm createFromParcel(Parcel in) {
            return new PaymentForm(in);
        }

        @Override
        public PaymentForm[] newArray(int size) {
            return new PaymentForm[size];
        }
    };
}
