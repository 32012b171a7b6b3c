/*
 * Parcelable holder for one string value; writing and reading move just that string.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentText implements Parcelable {
    /**
     * The class has a getter but no setter, and the Parcel constructor is the only place here that
     * assigns it. An instance from the no-arg constructor therefore holds null.
     */
    private String value;

    public PaymentText() {

    }

    private PaymentText(final Parcel in) {
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(value);
    }

    public static final Parcelable.Creator<PaymentText> CREATOR = new Parcelable.Creator<PaymentText>() {
        @Override
        public PaymentText createFromParcel(final Parcel source) {
            return new PaymentText(source);
        }

        @Override
        public PaymentText[] newArray(final int size) {
            return new PaymentText[size];
        }
    };
}
