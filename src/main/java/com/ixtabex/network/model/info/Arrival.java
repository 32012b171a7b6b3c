/*
 * Eight long values travel through a Parcel in a fixed order, and the private constructor reads
 * them back in that same order. Only the first field carries Gson annotations.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Arrival implements Parcelable {

    @Expose
    @SerializedName("final")
    private long final_;

    private long landingM2P;
    private long landing;
    private long onStand;
    private long landingR39;
    private long taxiIn;
    private long onStandR39;
    private long onStandM2P;

    public Arrival() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.final_);
        dest.writeLong(this.landingM2P);
        dest.writeLong(this.landing);
        dest.writeLong(this.onStand);
        dest.writeLong(this.landingR39);
        dest.writeLong(this.taxiIn);
        dest.writeLong(this.onStandR39);
        dest.writeLong(this.onStandM2P);
    }

    /**
     * Reads must follow writeToParcel's order exactly. Swapping two longs here would silently
     * exchange their values rather than fail.
     */
    private Arrival(Parcel in) {
        this.final_ = in.readLong();
        this.landingM2P = in.readLong();
        this.landing = in.readLong();
        this.onStand = in.readLong();
        this.landingR39 = in.readLong();
        this.taxiIn = in.readLong();
        this.onStandR39 = in.readLong();
        this.onStandM2P = in.readLong();
    }

    public static final Parcelable.Creator<Arrival> CREATOR = new Parcelable.Creator<Arrival>() {
        @Override
        public Arrival createFromParcel(Parcel source) {
            return new Arrival(source);
        }

        @Override
        public Arrival[] newArray(int size) {
            return new Arrival[size];
        }
    };
}
