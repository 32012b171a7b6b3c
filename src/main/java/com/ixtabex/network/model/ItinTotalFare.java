/*
 * Bundles the itinerary's base fare and total fare objects and passes them through Android
 * Parcels. The two nested Parcelables are written and read in the same order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItinTotalFare implements Parcelable {

    private BaseFare baseFare;               // Provides the base fare information for the total itinerary
    private TotalFare totalFare;             // Provides the total fare information for the total itinerary

    public BaseFare getBaseFare() {
        return baseFare;
    }

    public TotalFare getTotalFare() {
        return totalFare;
    }

    public void setBaseFare(BaseFare baseFare) {
        this.baseFare = baseFare;
    }

    public void setTotalFare(TotalFare totalFare) {
        this.totalFare = totalFare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // baseFare must come before totalFare, matching the Parcel constructor. writeParcelable
        // records each object's class name, and a null field is written as a null marker.
        dest.writeParcelable(this.baseFare, flags);
        dest.writeParcelable(this.totalFare, flags);
    }

    public ItinTotalFare() {
    }

    /**
     * Both reads use ItinTotalFare's class loader to find the BaseFare and TotalFare CREATOR
     * fields; a null marker gives back null.
     */
    private ItinTotalFare(Parcel in) {
        this.baseFare = in.readParcelable(ItinTotalFare.class.getClassLoader());
        this.totalFare = in.readParcelable(ItinTotalFare.class.getClassLoader());
    }

    public static final Parcelable.Creator<ItinTotalFare> CREATOR = new Parcelable.Creator<ItinTotalFare>() {
        @Override
        public ItinTotalFare createFromParcel(Parcel source) {
            return new ItinTotalFare(source);
        }

        @Override
        public ItinTotalFare[] newArray(int size) {
            return new ItinTotalFare[size];
        }
    };
}
