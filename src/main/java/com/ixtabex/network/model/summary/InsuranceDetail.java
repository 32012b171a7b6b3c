/*
 * Holds a status code and a Messages payload. Jackson reads it and ignores unknown properties, and
 * it passes through a Parcel as an Android Parcelable. statusCode is written first and messages
 * second, and the private constructor reads them in that order. Unlike messages, statusCode can
 * also be replaced after creation through its setter.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceDetail implements Parcelable {

    private String statusCode;
    private Messages messages;

    public Messages getMessages() {
        return messages;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusCode);
        // Messages is written with flags 0 rather than the flags passed in, and read back with the
        // Messages class loader so its CREATOR can be found.
        dest.writeParcelable(this.messages, 0);
    }

    public InsuranceDetail() {}

    private InsuranceDetail(Parcel in) {
        this.statusCode = in.readString();
        this.messages = in.readParcelable(Messages.class.getClassLoader());
    }

    public static final Parcelable.Creator<InsuranceDetail> CREATOR = new Parcelable.Creator<InsuranceDetail>() {
        @Override
        public InsuranceDetail createFromParcel(Parcel source) {
            return new InsuranceDetail(source);
        }

        @Override
        public InsuranceDetail[] newArray(int size) {
            return new InsuranceDetail[size];
        }
    };
}
