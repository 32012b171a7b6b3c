/*
 * Holds three nullable price point values (whether the booking is covered, total points and total
 * amount) and parcels them so that null survives the round trip. Each boxed field is written with
 * a marker byte ahead of its value. The private Parcel constructor reads the same markers in the
 * same order.
 */
package com.ixtabex.shopping.model.tripsummary;

import android.os.Parcel;
import android.os.Parcelable;

public class PricePointSummary implements Parcelable {

    private Boolean pricePointCoveredBooking;
    private Integer pricePointTotalPoints;
    private Float pricePointTotalAmount;

    public Boolean getPricePointCoveredBooking() {
        return pricePointCoveredBooking;
    }

    public Float getPricePointTotalAmount() {
        return pricePointTotalAmount;
    }

    public Integer getPricePointTotalPoints() {
        return pricePointTotalPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packs the nullable Boolean into one byte: null gives 0, true gives 1, false gives 2. For
        // example, Boolean.FALSE writes 2, which the reader maps back to false because it is
        // neither 0 nor 1.
        dest.writeByte((byte) (pricePointCoveredBooking == null ? 0 : pricePointCoveredBooking ? 1 : 2));
        // A 0 marker alone means null, and a 1 marker is followed by the int. A null field
        // therefore writes only the marker, and the reader must not read an int after it.
        if (pricePointTotalPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pricePointTotalPoints);
        }
        if (pricePointTotalAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(pricePointTotalAmount);
        }
    }

    public PricePointSummary() {
    }

    public PricePointSummary(Boolean pricePointCoveredBooking, Integer pricePointTotalPoints, Float pricePointTotalAmount) {
        this.pricePointCoveredBooking = pricePointCoveredBooking;
        this.pricePointTotalPoints = pricePointTotalPoints;
        this.pricePointTotalAmount = pricePointTotalAmount;
    }

    private PricePointSummary(Parcel in) {
        byte pricePointCoveredBookingVal = in.readByte();
        // Any byte other than 0 or 1 decodes as false, so the reader accepts 2 and also any other
        // nonzero value.
        pricePointCoveredBooking = pricePointCoveredBookingVal == 0 ? null : (pricePointCoveredBookingVal == 1 ? true : false);
        if (in.readByte() == 0) {
            pricePointTotalPoints = null;
        } else {
            pricePointTotalPoints = in.readInt();
        }
        if (in.readByte() == 0) {
            pricePointTotalAmount = null;
        } else {
            pricePointTotalAmount = in.readFloat();
        }
    }

    public static final Parcelable.Creator<PricePointSummary> CREATOR = new Parcelable.Creator<PricePointSummary>() {
        @Override
        public PricePointSummary createFromParcel(Parcel in) {
            return new PricePointSummary(in);
        }

        @Override
        public PricePointSummary[] newArray(int size) {
            return new PricePointSummary[size];
        }
    };
}
