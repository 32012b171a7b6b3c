/*
 * Holds seven long departure values and round-trips them through a Parcel in one fixed sequence
 * shared by writeToParcel and the private constructor.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class Departure implements Parcelable {

    /**
     * Primitive longs default to 0 in the no-argument constructor, and an unset field is parcelled
     * as 0.
     */
    private long pushback;
    private long takeoff;
    private long pushbackM2P;
    private long takeoffR39;
    private long taxiOut;
    private long pushbackR39;
    private long takeoffM2P;

    public Departure() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.pushback);
        dest.writeLong(this.takeoff);
        dest.writeLong(this.pushbackM2P);
        dest.writeLong(this.takeoffR39);
        dest.writeLong(this.taxiOut);
        dest.writeLong(this.pushbackR39);
        dest.writeLong(this.takeoffM2P);
    }

    /**
     * Reading mirrors the write order, from pushback first to takeoffM2P last. Any reordering
     * silently moves values between fields.
     */
    private Departure(Parcel in) {
        this.pushback = in.readLong();
        this.takeoff = in.readLong();
        this.pushbackM2P = in.readLong();
        this.takeoffR39 = in.readLong();
        this.taxiOut = in.readLong();
        this.pushbackR39 = in.readLong();
        this.takeoffM2P = in.readLong();
    }

    /**
     * newArray only allocates an array of nulls of the requested size; createFromParcel is the
     * path that actually reads data.
     */
    public static final Parcelable.Creator<Departure> CREATOR = new Parcelable.Creator<Departure>() {
        @Override
        public Departure createFromParcel(Parcel source) {
            return new Departure(source);
        }

        @Override
        public Departure[] newArray(int size) {
            return new Departure[size];
        }
    };
}
