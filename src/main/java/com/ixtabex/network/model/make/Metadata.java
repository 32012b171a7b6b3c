package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A partner airline that sells some routes: its name, the site bookings are handed to, and the
 * operation type its markets are listed under.
 */
public class Metadata implements Parcelable {

    private String operationType;
    private String partnerName;
    private String partnerUrl;

    public Metadata() {
    }

    public String getOperationType() {
        return operationType;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerUrl() {
        return partnerUrl;
    }

    protected Metadata(Parcel in) {
        this.operationType = in.readString();
        this.partnerName = in.readString();
        this.partnerUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.operationType);
        dest.writeString(this.partnerName);
        dest.writeString(this.partnerUrl);
    }

    public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel source) {
            return new Metadata(source);
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };
}
