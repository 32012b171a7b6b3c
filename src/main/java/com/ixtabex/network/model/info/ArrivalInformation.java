/*
 * Groups arrival ground-handling details, mostly strings with one long time adjustment, and moves
 * them through a Parcel field by field. The private constructor reads the nine values in exactly
 * the sequence writeToParcel writes them.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ArrivalInformation implements Parcelable {

    private String rampAgentRadio;
    private String cateringCrew;
    private String standNumber;
    private String rampHandler;
    private long timeAdjustment;
    private String loaderCrew;
    private String rampAgent;
    private String taxiInTime;
    private String offScreenTime;

    public ArrivalInformation() {
    }

    /**
     * Returning 0 declares that none of the parcelled contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rampAgentRadio);
        dest.writeString(this.cateringCrew);
        dest.writeString(this.standNumber);
        dest.writeString(this.rampHandler);
        // The only numeric field sits in the fifth slot. Reading a string in this slot instead of
        // a long would shift every later field.
        dest.writeLong(this.timeAdjustment);
        dest.writeString(this.loaderCrew);
        dest.writeString(this.rampAgent);
        dest.writeString(this.taxiInTime);
        dest.writeString(this.offScreenTime);
    }

    private ArrivalInformation(Parcel in) {
        this.rampAgentRadio = in.readString();
        this.cateringCrew = in.readString();
        this.standNumber = in.readString();
        this.rampHandler = in.readString();
        this.timeAdjustment = in.readLong();
        this.loaderCrew = in.readString();
        this.rampAgent = in.readString();
        this.taxiInTime = in.readString();
        this.offScreenTime = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, using createFromParcel for a
     * single object and newArray for typed arrays.
     */
    public static final Parcelable.Creator<ArrivalInformation> CREATOR = new Parcelable.Creator<ArrivalInformation>() {
        @Override
        public ArrivalInformation createFromParcel(Parcel source) {
            return new ArrivalInformation(source);
        }

        @Override
        public ArrivalInformation[] newArray(int size) {
            return new ArrivalInformation[size];
        }
    };
}
