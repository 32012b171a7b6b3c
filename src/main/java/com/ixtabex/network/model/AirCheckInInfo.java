/*
 * Reuses all of AirCheckInRequest's fields and its parcel format under its own type. Its own
 * CREATOR builds this subclass, so objects that come out of a Parcel keep the AirCheckInInfo type.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AirCheckInInfo extends AirCheckInRequest implements Parcelable {

    public AirCheckInInfo() {}


    private AirCheckInInfo(Parcel source) {
        // All reading happens in the superclass constructor, in its field order.
        super(source);
    }

    public static final Parcelable.Creator<AirCheckInInfo> CREATOR = new Parcelable.Creator<AirCheckInInfo>() {
        @Override
        public AirCheckInInfo createFromParcel(Parcel source) {
            return new AirCheckInInfo(source);
        }

        @Override
        public AirCheckInInfo[] newArray(int size) {
            return new AirCheckInInfo[size];
        }
    };
}
