/*
 * Base payment-creation request. The value constructors turn the Float amount into a string and
 * fix channel to "mobile". The Parcel constructor and writeToParcel move the fields through a
 * Parcel in one shared order. The shorter constructors chain into the six-argument one and fill
 * the ids they lack with null.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CreatePaymentRequest implements Parcelable {
    private String channel;
    private String paymentData;
    private String amount;
    private String currencyCode;
    private String channelType;
    private String paymentMethod;
    private String dccTransactionId;

    CreatePaymentRequest() {
    }

    public static final Creator<CreatePaymentRequest> CREATOR = new Creator<CreatePaymentRequest>() {
        @Override
        public CreatePaymentRequest createFromParcel(Parcel in) {
            return new CreatePaymentRequest(in);
        }

        @Override
        public CreatePaymentRequest[] newArray(int size) {
            return new CreatePaymentRequest[size];
        }
    };

    /**
     * Reads must follow the write order in writeToParcel exactly, or every later field shifts into
     * the wrong slot.
     */
    CreatePaymentRequest(Parcel in) {
        channel = in.readString();
        paymentData = in.readString();
        paymentMethod = in.readString();
        // A flag byte comes before amount. A 0 means null and no string follows; a 1 means the
        // string comes next. writeToParcel emits the same shape.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readString();
        }
        currencyCode = in.readString();
        dccTransactionId = in.readString();
    }

    CreatePaymentRequest(Float amount, String currencyCode, String paymentData,
                         String paymentMethod, String dccTransactionId, String channelType) {

        this.paymentData = paymentData;
        this.currencyCode = currencyCode;
        // amount must not be null, since unboxing a null Float throws NullPointerException. For
        // example, 100f becomes "100.0" and 12.5f becomes "12.5".
        this.amount = Float.toString(amount);
        this.channel = "mobile";
        this.paymentMethod = paymentMethod;
        this.dccTransactionId = dccTransactionId;
        this.channelType = channelType;
    }

    CreatePaymentRequest(Float amount, String currencyCode, String creditCardData, String paymentMethod) {
        this(amount, currencyCode, creditCardData, paymentMethod, null, null);
    }

    CreatePaymentRequest(Float amount, String currencyCode, String paymentData,
                         String paymentMethod, String dccTransactionId) {
        this(amount, currencyCode, paymentData, paymentMethod, dccTransactionId, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(paymentData);
        dest.writeString(paymentMethod);
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(amount);
        }
        dest.writeString(currencyCode);
        dest.writeString(dccTransactionId);
    }

}
