/*
 * Holds the scheduled, estimated and actual departure times, a reason code and a next advisory
 * time. Each Date is parcelled as epoch milliseconds with -1 marking null. The string sits between
 * the third and fourth Date, so both methods must keep that mixed order.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DepartureDateTime implements Parcelable {

    private Date scheduled;
    private Date estimated;
    private Date actual;
    private String reasonCode;
    private Date nextAdvisoryTime;

    /**
     * The getters hand back the stored Date objects themselves, so a caller that mutates one
     * changes this instance.
     */
    public Date getActual() {
        return actual;
    }

    public Date getEstimated() {
        return estimated;
    }

    public Date getScheduled() {
        return scheduled;
    }

    public DepartureDateTime() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.scheduled != null ? this.scheduled.getTime() : -1);
        dest.writeLong(this.estimated != null ? this.estimated.getTime() : -1);
        dest.writeLong(this.actual != null ? this.actual.getTime() : -1);
        dest.writeString(this.reasonCode);
        // nextAdvisoryTime is written after reasonCode using the same null-to-minus-one rule: null
        // gives -1, and a set time gives its millisecond count.
        dest.writeLong(this.nextAdvisoryTime != null ? this.nextAdvisoryTime.getTime() : -1);
    }

    private DepartureDateTime(Parcel in) {
        long tmpScheduled = in.readLong();
        this.scheduled = tmpScheduled == -1 ? null : new Date(tmpScheduled);
        long tmpEstimated = in.readLong();
        this.estimated = tmpEstimated == -1 ? null : new Date(tmpEstimated);
        long tmpActual = in.readLong();
        this.actual = tmpActual == -1 ? null : new Date(tmpActual);
        this.reasonCode = in.readString();
        // -1 is read back as null for this Date too, so a time of exactly -1 ms also returns as
        // null.
        long tmpNextAdvisoryTime = in.readLong();
        this.nextAdvisoryTime = tmpNextAdvisoryTime == -1 ? null : new Date(tmpNextAdvisoryTime);
    }

    public static final Parcelable.Creator<DepartureDateTime> CREATOR = new Parcelable.Creator<DepartureDateTime>() {
        @Override
        public DepartureDateTime createFromParcel(Parcel source) {
            return new DepartureDateTime(source);
        }

        @Override
        public DepartureDateTime[] newArray(int size) {
            return new DepartureDateTime[size];
        }
    };
}
