/*
 * Parcelable request carrying a paymentId and an sdkInformation string. Only paymentId has
 * accessors, so sdkInformation is set through the two-argument or Parcel constructor.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateThreedsAuthenticateRequest implements Parcelable {

    private String paymentId;
    private String sdkInformation;

    public CreateThreedsAuthenticateRequest(String paymentId, String sdkInformation) {
        this.paymentId = paymentId;
        this.sdkInformation = sdkInformation;
    }

    public CreateThreedsAuthenticateRequest() {
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, paymentId then sdkInformation, is mirrored by the Parcel constructor
        // below. Changing one side alone swaps the two values.
        dest.writeString(paymentId);
        dest.writeString(sdkInformation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateThreedsAuthenticateRequest> CREATOR
            = new Creator<CreateThreedsAuthenticateRequest>() {
        @Override
        public CreateThreedsAuthenticateRequest createFromParcel(Parcel in) {
            return new CreateThreedsAuthenticateRequest(in);
        }

        @Override
        public CreateThreedsAuthenticateRequest[] newArray(int size) {
            return new CreateThreedsAuthenticateRequest[size];
        }
    };

    protected CreateThreedsAuthenticateRequest(Parcel in) {
        paymentId = in.readString();
        sdkInformation = in.readString();
    }

}
