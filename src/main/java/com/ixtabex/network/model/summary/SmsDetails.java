/*
 * Wraps a single SmsSummary so it can be parcelled. writeToParcel stores it with its class name,
 * and the Parcel constructor rebuilds it through readParcelable.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsDetails implements Parcelable {
    private SmsSummary smsSummary;

    public SmsDetails() {
    }

    public SmsSummary getSmsSummary() {
        return smsSummary;
    }

    public void setSmsSummary(SmsSummary smsSummary) {
        this.smsSummary = smsSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(smsSummary, 1);
    }

    public SmsDetails(Parcel in) {
        // The SmsDetails class loader is used to find the class named in the parcel, and a null
        // smsSummary written earlier reads back as null.
        smsSummary = in.readParcelable(SmsDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<SmsDetails> CREATOR = new Parcelable.Creator<SmsDetails>() {
        @Override
        public SmsDetails createFromParcel(Parcel source) {
            return new SmsDetails(source);
        }

        @Override
        public SmsDetails[] newArray(int size) {
            return new SmsDetails[size];
        }
    };
}
