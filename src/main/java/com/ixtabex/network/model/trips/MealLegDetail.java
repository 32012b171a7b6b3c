/*
 * Links a range of segments, given by from and to references, to the per-passenger meal details
 * for that range, and parcels the three fields in a fixed order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class MealLegDetail implements Parcelable {
    public static final Creator<MealLegDetail> CREATOR = new Creator<MealLegDetail>() {
        @Override
        public MealLegDetail createFromParcel(Parcel in) {
            return new MealLegDetail(in);
        }

        @Override
        public MealLegDetail[] newArray(int size) {
            return new MealLegDetail[size];
        }
    };

    public PaxMealDetails getPaxMealDetails() {
        return paxMealDetails;
    }

    public String getSegmentRPHFrom() {
        return segmentRPHFrom;
    }

    public String getSegmentRPHTo() {
        return segmentRPHTo;
    }

    public void setPaxMealDetails(final PaxMealDetails paxMealDetails) {
        this.paxMealDetails = paxMealDetails;
    }

    public void setSegmentRPHFrom(final String segmentRPHFrom) {
        this.segmentRPHFrom = segmentRPHFrom;
    }

    public void setSegmentRPHTo(final String segmentRPHTo) {
        this.segmentRPHTo = segmentRPHTo;
    }

    private String segmentRPHTo;
    private PaxMealDetails paxMealDetails;
    private String segmentRPHFrom;

    public MealLegDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is segmentRPHTo, paxMealDetails, segmentRPHFrom, which differs from the
        // getter order; the Parcel constructor repeats exactly this order.
        dest.writeString(this.segmentRPHTo);
        dest.writeParcelable(this.paxMealDetails, flags);
        dest.writeString(this.segmentRPHFrom);
    }

    /**
     * readParcelable resolves PaxMealDetails through its class loader and returns null if a null
     * was written.
     */
    protected MealLegDetail(Parcel in) {
        this.segmentRPHTo = in.readString();
        this.paxMealDetails = in.readParcelable(PaxMealDetails.class.getClassLoader());
        this.segmentRPHFrom = in.readString();
    }

}
