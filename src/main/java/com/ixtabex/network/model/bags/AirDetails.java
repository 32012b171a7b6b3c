/*
 * Holds one flight segment's departure time, source and destination airport names and codes,
 * segment id, fare family and two flags, and carries them across Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor form a pair: each field is written
 * and read back in one fixed order, and CREATOR is what the framework calls to rebuild an
 * instance.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

public class AirDetails implements Parcelable {
    private long departsAt;
    private String destAirportName;
    private String destAirportCode;
    private int segmentId;
    private String srcAirportCode;
    private String fareFamily;
    private String srcAirportName;
    private boolean showClearAll;
    private boolean seatAvailableInSegement;

    public String getFareFamily() {
        return fareFamily;
    }

    public boolean getSeatAvailableInSegment() {
        return seatAvailableInSegement;
    }

    public int getSegmentId() {
        return segmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(departsAt);
        dest.writeString(destAirportName);
        dest.writeString(destAirportCode);
        dest.writeInt(segmentId);
        dest.writeString(srcAirportCode);
        dest.writeString(fareFamily);
        dest.writeString(srcAirportName);
        dest.writeByte(this.showClearAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.seatAvailableInSegement ? (byte) 1 : (byte) 0);
    }

    private AirDetails(Parcel in) {
        departsAt = in.readLong();
        destAirportName = in.readString();
        destAirportCode = in.readString();
        segmentId = in.readInt();
        srcAirportCode = in.readString();
        fareFamily = in.readString();
        srcAirportName = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written in writeToParcel.
        this.showClearAll = in.readByte() != 0;
        this.seatAvailableInSegement = in.readByte() != 0;
    }

    public AirDetails() {
    }

    public static final Creator<AirDetails> CREATOR = new Creator<AirDetails>() {
        @Override
        public AirDetails createFromParcel(Parcel source) {
            return new AirDetails(source);
        }

        @Override
        public AirDetails[] newArray(int size) {
            return new AirDetails[size];
        }
    };
}
