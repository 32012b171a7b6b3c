/*
 * Meals adds only its own CREATOR to LegSpecialRequest, so Parcels rebuild it as a Meals; all
 * field reading happens in the superclass constructor.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class Meals extends LegSpecialRequest {
    public static final Parcelable.Creator<Meals> CREATOR = new Parcelable.Creator<Meals>() {
        @Override
        public Meals createFromParcel(Parcel in) {
            return new Meals(in);
        }

        @Override
        public Meals[] newArray(int size) {
            return new Meals[size];
        }
    };

    public Meals(Parcel in) {
        super(in);
    }

    public Meals() {
    }

}
