/*
 * Holds a mutable pair of a long timestamp and a float sample. Equality and hashing cover both
 * fields, and copy helpers build fresh instances. Two getter pairs read the same two fields. The
 * setters change the instance in place, so changing a point also changes its hash code while it
 * sits in a hash-based collection.
 */
package app.motion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TimedDataPoint {

    private long time;

    private float dataPoint;

    public TimedDataPoint(long time, float dataPoint) {
        this.time = time;
        this.dataPoint = dataPoint;
    }

    // Bits of mask select which values are taken from the instance instead of the arguments
    public static TimedDataPoint copy$default(TimedDataPoint instance, long time, float dataPoint, int mask, Object marker) {

        // Worked cases: mask 1 keeps the instance's time and takes the given dataPoint, mask 2
        // keeps the instance's dataPoint, mask 3 keeps both, and mask 0 uses both arguments.
        long newTime = (mask & 1) != 0 ? instance.time : time;
        float newDataPoint = (mask & 2) != 0 ? instance.dataPoint : dataPoint;

        return instance.copy(newTime, newDataPoint);
    }

    public final long getTime() {

        return this.time;
    }

    public final float getDataPoint() {

        return this.dataPoint;
    }

    @NonNull
    public final TimedDataPoint copy(long time, float dataPoint) {

        return new TimedDataPoint(time, dataPoint);
    }

    @Override
    @NonNull
    public String toString() {

        return "DataPointAtTime(time="
                + this.time
                + ", dataPoint="
                + this.dataPoint
                + ')';
    }

    public final float getDataPointValue() {

        return dataPoint;
    }

    @Override
    public boolean equals(@Nullable Object obj) {

        if (this == obj) {

            return true;
        }

        if (!(obj instanceof TimedDataPoint)) {

            return false;
        }

        TimedDataPoint other = (TimedDataPoint) obj;
        if (time != other.time) {

            return false;
        }

        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(dataPoint, other.dataPoint) == 0;
    }

    public final long getTimeValue() {

        return time;
    }

    public final void setDataPoint(float dataPoint) {

        this.dataPoint = dataPoint;
    }

    public final void setTime(long time) {

        this.time = time;
    }

    @Override
    public int hashCode() {

        int timeHash = Long.hashCode(time);

        // Example: time 1 and dataPoint 0.0 give Long.hashCode 1 and Float.hashCode 0, so the
        // result is 1*31+0 = 31.
        return timeHash * 31 + Float.hashCode(dataPoint);
    }

}
