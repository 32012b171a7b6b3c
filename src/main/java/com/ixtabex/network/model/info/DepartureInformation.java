/*
 * Collects departure ground-handling details, ten strings and one long time adjustment, and moves
 * them through a Parcel. writeToParcel and the private constructor use the same sequence, with the
 * long in eighth position, so adding or moving a field needs matching edits in both.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartureInformation implements Parcelable {

    private String taxiOutTime;
    private String rampAgentRadio;
    private String cateringCrew;
    private String standNumber;
    private String plannedETETime;
    private String rampHandler;
    private String boardingAgent;
    /**
     * Unlike the other fields, this is a primitive long, so an empty instance holds 0 here rather
     * than null.
     */
    private long timeAdjustment;
    private String loaderCrew;
    private String rampAgent;
    private String offScreenTime;

    public DepartureInformation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taxiOutTime);
        dest.writeString(this.rampAgentRadio);
        dest.writeString(this.cateringCrew);
        dest.writeString(this.standNumber);
        dest.writeString(this.plannedETETime);
        dest.writeString(this.rampHandler);
        dest.writeString(this.boardingAgent);
        dest.writeLong(this.timeAdjustment);
        dest.writeString(this.loaderCrew);
        dest.writeString(this.rampAgent);
        dest.writeString(this.offScreenTime);
    }

    /**
     * Reads follow the write sequence slot for slot. Reading timeAdjustment as a string would
     * misalign loaderCrew, rampAgent and offScreenTime.
     */
    private DepartureInformation(Parcel in) {
        this.taxiOutTime = in.readString();
        this.rampAgentRadio = in.readString();
        this.cateringCrew = in.readString();
        this.standNumber = in.readString();
        this.plannedETETime = in.readString();
        this.rampHandler = in.readString();
        this.boardingAgent = in.readString();
        this.timeAdjustment = in.readLong();
        this.loaderCrew = in.readString();
        this.rampAgent = in.readString();
        this.offScreenTime = in.readString();
    }

    /**
     * Android uses createFromParcel to rebuild one instance and newArray to allocate a typed array
     * of the requested size.
     */
    public static final Parcelable.Creator<DepartureInformation> CREATOR = new Parcelable.Creator<DepartureInformation>() {
        @Override
        public DepartureInformation createFromParcel(Parcel source) {
            return new DepartureInformation(source);
        }

        @Override
        public DepartureInformation[] newArray(int size) {
            return new DepartureInformation[size];
        }
    };
}
