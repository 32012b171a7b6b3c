/*
 * Tracks two-dimensional velocity by splitting each packed position into x and y and feeding them,
 * with the same timestamp, to two one-dimensional trackers. Velocities are packed longs: the high
 * 32 bits hold the x float and the low 32 bits hold the y float. clampVelocity combines what each
 * axis tracker returns for its own limit. lastVelocity starts at zero and lastTimestamp is a plain
 * stored field. reset clears both trackers and the timestamp but leaves lastVelocity unchanged.
 */
package app.motion;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.VelocityKt;

import geometry.PackedOffset;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 0)
public final class VelocityTracker2D {

    public static final int STABLE_VALUE = 8;

    @NonNull
    private final VelocityTracker1D xTracker;

    @NonNull
    private final VelocityTracker1D yTracker;

    private long lastVelocity;

    private long lastTimestamp;

    {
        xTracker = new VelocityTracker1D(false, null, 3, null);
    }

    {
        yTracker = new VelocityTracker1D(false, null, 3, null);
    }

    {
        this.lastVelocity = PackedOffset.zero();
    }

    public final void addPosition(long timeStamp, long position) {

        xTracker.addPosition(timeStamp, PackedOffset.getX(position));
        yTracker.addPosition(timeStamp, PackedOffset.getY(position));
    }

    public final long getMaximumVelocity() {

        // Float.MAX_VALUE on both axes passes the positive check, so each axis tracker is asked
        // for its velocity under an effectively unbounded limit.
        return clampVelocity(VelocityKt.Velocity(Float.MAX_VALUE, Float.MAX_VALUE));
    }

    public final long clampVelocity(long maximumVelocity) {

        // Both components must be strictly greater than zero; a zero, negative or NaN component
        // fails this check and raises IllegalStateException.
        boolean isPositive = Float.intBitsToFloat((int) (maximumVelocity >> 32)) > 0.0F && Float.intBitsToFloat((int) maximumVelocity) > 0.0F;
        if (!isPositive) {

            String message = "maximumVelocity should be a positive value. You specified=" + "(" + Float.intBitsToFloat((int) (maximumVelocity >> 32)) + ", " + Float.intBitsToFloat((int) maximumVelocity) + ") px/sec";

            throw new IllegalStateException(message.toString());
        }

        long velocity = VelocityKt.Velocity(xTracker.clampVelocity(Float.intBitsToFloat((int) (maximumVelocity >> 32))), yTracker.clampVelocity(Float.intBitsToFloat((int) maximumVelocity)));

        return velocity;
    }

    public final long getLastVelocity() {

        return this.lastVelocity;
    }

    public final long getLastTimestamp() {

        return this.lastTimestamp;
    }

    public final void reset() {

        xTracker.reset();
        yTracker.reset();
        this.lastTimestamp = 0L;
    }

    public final void setLastVelocity(long lastVelocity) {

        this.lastVelocity = lastVelocity;
    }

    public final void setLastTimestamp(long lastTimestamp) {

        this.lastTimestamp = lastTimestamp;
    }
}
