/*
 * Holds an immutable price-in-points result: whether the booking is covered, a float amount and an
 * int point total. It parcels these three values in a fixed order.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PricePointDetails implements Parcelable {
    private final boolean coveredBooking;
    private final float   totalAmount;
    private final int     totalPoints;

    public boolean getCoveredBooking()  { return coveredBooking; }
    public float   getTotalAmount()     { return totalAmount;    }
    public int     getTotalPoints()     { return totalPoints;    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (coveredBooking ? 1 : 0));
        dest.writeFloat(totalAmount);
        dest.writeInt(totalPoints);
    }

    /**
     * All fields are final and there are no setters, so this constructor and the Parcel
     * constructor are the only places values are set.
     */
    public PricePointDetails(boolean coveredBooking, float totalAmount, int totalPoints) {
        this.coveredBooking = coveredBooking;
        this.totalAmount    = totalAmount;
        this.totalPoints    = totalPoints;
    }

    private PricePointDetails(Parcel in) {
        // Reads flag, amount and points in the order writeToParcel wrote them; the flag is true
        // for any non-zero byte.
        coveredBooking = in.readByte() != 0;
        totalAmount    = in.readFloat();
        totalPoints    = in.readInt();
    }

    public static final Creator<PricePointDetails> CREATOR = new Creator<PricePointDetails>() {
        @Override public PricePointDetails createFromParcel(Parcel in) { return new PricePointDetails(in); }
        @Override public PricePointDetails[] newArray(int size) { return new PricePointDetails[size]; }
    };
}
