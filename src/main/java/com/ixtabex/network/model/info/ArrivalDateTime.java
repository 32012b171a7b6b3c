/*
 * Keeps the scheduled, estimated and actual arrival times plus a reason code. Each Date is
 * parcelled as epoch milliseconds with -1 marking null, and the getters return the stored Date
 * objects themselves.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ArrivalDateTime implements Parcelable {

    private Date scheduled;
    private Date estimated;
    private Date actual;
    private String reasonCode;

    public Date getActual() {
        return actual;
    }

    public Date getEstimated() {
        return estimated;
    }

    public Date getScheduled() {
        return scheduled;
    }

    public ArrivalDateTime() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Date is written as -1 and any other Date as its getTime() value; for example,
        // 1,000 ms after the epoch is written as 1000.
        dest.writeLong(this.scheduled != null ? this.scheduled.getTime() : -1);
        dest.writeLong(this.estimated != null ? this.estimated.getTime() : -1);
        dest.writeLong(this.actual != null ? this.actual.getTime() : -1);
        dest.writeString(this.reasonCode);
    }

    private ArrivalDateTime(Parcel in) {
        // Each long is compared with -1 before it is wrapped, so -1 gives null. A Date whose time
        // was exactly -1 ms therefore also comes back as null.
        long tmpScheduled = in.readLong();
        this.scheduled = tmpScheduled == -1 ? null : new Date(tmpScheduled);
        long tmpEstimated = in.readLong();
        this.estimated = tmpEstimated == -1 ? null : new Date(tmpEstimated);
        long tmpActual = in.readLong();
        this.actual = tmpActual == -1 ? null : new Date(tmpActual);
        this.reasonCode = in.readString();
    }

    public static final Parcelable.Creator<ArrivalDateTime> CREATOR = new Parcelable.Creator<ArrivalDateTime>() {
        @Override
        public ArrivalDateTime createFromParcel(Parcel source) {
            return new ArrivalDateTime(source);
        }

        @Override
        public ArrivalDateTime[] newArray(int size) {
            return new ArrivalDateTime[size];
        }
    };
}
