/*
 * Holds five long planning values as a Parcelable that FuelInformation holds; it has no accessors
 * of its own.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class Planning implements Parcelable {
    private long taxi;
    private long loadPlanZFW;
    private long flightPlan;
    private long target;
    private long burnOff;

    public static final Creator<Planning> CREATOR = new Creator<Planning>() {
        @Override
        public Planning createFromParcel(Parcel source) {
            return new Planning(source);
        }

        @Override
        public Planning[] newArray(int size) {
            return new Planning[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five fields are primitive longs, so an unset field parcels as 0. The constructor
        // must read them in this same order, because the layout carries no field names.
        dest.writeLong(taxi);
        dest.writeLong(loadPlanZFW);
        dest.writeLong(flightPlan);
        dest.writeLong(target);
        dest.writeLong(burnOff);
    }

    public Planning() {
    }

    private Planning(Parcel in) {
        this.taxi = in.readLong();
        this.loadPlanZFW = in.readLong();
        this.flightPlan = in.readLong();
        this.target = in.readLong();
        this.burnOff = in.readLong();
    }
}
