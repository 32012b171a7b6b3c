/*
 * Parcelable flight segment that adds nothing to FlightSegment. Its own CREATOR makes unparceling
 * produce this subtype, while FlightSegment supplies the reading and writing of fields.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.FlightSegment;

public class FlightSegmentInfo extends FlightSegment implements Parcelable {
    public FlightSegmentInfo() {
    }

    protected FlightSegmentInfo(Parcel in) {
        // All fields are read by the parent's Parcel constructor.
        super(in);
    }

    public static final Parcelable.Creator<FlightSegmentInfo> CREATOR = new Parcelable.Creator<FlightSegmentInfo>() {
        @Override
        public FlightSegmentInfo createFromParcel(Parcel source) {
            return new FlightSegmentInfo(source);
        }

        @Override
        public FlightSegmentInfo[] newArray(int size) {
            return new FlightSegmentInfo[size];
        }
    };
}
