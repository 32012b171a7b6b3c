/*
 * Holds tier credits, a numeric ID that may be null, and a qualification expiry date. Only getters
 * exist, so within this class the values are set only by the Parcel constructor. The ID is
 * parcelled behind a presence byte so that null survives the round trip.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ComarchData implements Parcelable {

    private String tierCredits;
    private Long comarchID;
    private String qualificationExpiryDate;

    protected ComarchData(Parcel source) {
        this.tierCredits = source.readString();
        // A flag byte comes before the Long: 0 means null and nothing follows, any other value
        // means a long follows. This keeps null distinct from 0, which a bare writeLong could not
        // do.
        if (source.readByte() == 0) {
            this.comarchID = null;
        } else {
            this.comarchID = source.readLong();
        }
        this.qualificationExpiryDate = source.readString();
    }

    public Long getComarchID() {
        return comarchID;
    }

    public String getQualificationExpiryDate() {
        return qualificationExpiryDate;
    }

    public String getTierCredits() {
        return tierCredits;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tierCredits);
        // Example: a null ID writes the single byte 0; an ID of 42 writes the byte 1 followed by
        // the long 42.
        if (this.comarchID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.comarchID);
        }
        dest.writeString(this.qualificationExpiryDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ComarchData> CREATOR = new Parcelable.Creator<ComarchData>() {
        @Override
        public ComarchData createFromParcel(Parcel in) {
            return new ComarchData(in);
        }

        @Override
        public ComarchData[] newArray(int size) {
            return new ComarchData[size];
        }
    };
}
