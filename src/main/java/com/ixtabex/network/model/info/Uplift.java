/*
 * Holds four long fields that FuelInformation parcels as its uplift member; there are no accessors
 * here.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class Uplift implements Parcelable {
    private long kilos;
    private long r39;
    private long m2I;
    private long litres;

    public static final Creator<Uplift> CREATOR = new Creator<Uplift>() {
        @Override
        public Uplift createFromParcel(Parcel source) {
            return new Uplift(source);
        }

        @Override
        public Uplift[] newArray(int size) {
            return new Uplift[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These four longs, in fixed order, make up the whole layout. The constructor reads them
        // back in the same sequence, and any field never set travels as 0 rather than null.
        dest.writeLong(kilos);
        dest.writeLong(r39);
        dest.writeLong(m2I);
        dest.writeLong(litres);
    }

    public Uplift() {
    }

    private Uplift(Parcel in) {
        this.kilos = in.readLong();
        this.r39 = in.readLong();
        this.m2I = in.readLong();
        this.litres = in.readLong();
    }
}
