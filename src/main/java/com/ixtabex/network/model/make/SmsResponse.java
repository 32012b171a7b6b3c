/*
 * Carries whether an SMS option is required, plus its currency code and amount as strings,
 * together with a local requested flag. The class can be passed through an Android Parcel.
 * writeToParcel and the private Parcel constructor move the four values in the same order, and the
 * constructor goes through the setters for the first three.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsResponse implements Parcelable {
    private String currencyCode;
    private String smsAmount;
    private boolean smsRequired;
    /**
     * Marked transient so field-based serializers skip it. It starts false and is still written to
     * the Parcel, so it survives parceling.
     */
    private transient boolean requested = false;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getSmsAmount() {
        return smsAmount;
    }

    public boolean isRequested() {
        return requested;
    }

    public boolean isSmsRequired() {
        return smsRequired;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public void setSmsAmount(String smsAmount) {
        this.smsAmount = smsAmount;
    }

    public void setSmsRequired(boolean smsRequired) {
        this.smsRequired = smsRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(currencyCode);
        parcel.writeString(smsAmount);
        // The boolean is boxed to Boolean and written as a Serializable, so the constructor must
        // cast readSerializable back to Boolean before it is unboxed into the setter.
        parcel.writeSerializable(smsRequired);
        // Stored as 1 or 0; the constructor treats only 1 as true.
        parcel.writeInt(requested ? 1 : 0);
    }

    public SmsResponse() {
    }

    public SmsResponse(boolean smsRequired, String currencyCode, String smsAmount) {
        this.smsRequired = smsRequired;
        this.currencyCode = currencyCode;
        this.smsAmount = smsAmount;
    }

    private SmsResponse(Parcel parcel) {
        setCurrencyCode(parcel.readString());
        setSmsAmount(parcel.readString());
        setSmsRequired((Boolean)parcel.readSerializable());
        requested = parcel.readInt() == 1;
    }

    public static final Parcelable.Creator<SmsResponse> CREATOR = new Parcelable.Creator<SmsResponse>() {
        public SmsResponse createFromParcel(Parcel parcel) {
            return new SmsResponse(parcel);
        }

        public SmsResponse[] newArray(int i) {
            return new SmsResponse[i];
        }
    };

}
