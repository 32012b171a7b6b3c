/*
 * Pairs a fare basis code value with the RPH that ties it to a flight segment, and carries both
 * across Android Parcels in a fixed order: value first, then flightSegmentRPH.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FareBasisCode implements Parcelable {

    /**
     * The fare basis code text itself; null until setValue is called or a Parcel is read.
     */
    private String value;
    /**
     * Data element containing the unique identifier within the document request chain for the FlightSegment.
     */
    private String flightSegmentRPH;

    public String getFlightSegmentRPH() {
        return flightSegmentRPH;
    }

    public String getValue() {
        return value;
    }

    public void setFlightSegmentRPH(String flightSegmentRPH) {
        this.flightSegmentRPH = flightSegmentRPH;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.flightSegmentRPH);
    }

    public FareBasisCode() {
    }

    /**
     * Reads value and then flightSegmentRPH, matching writeToParcel; the two reads must stay in
     * step with the writes.
     */
    private FareBasisCode(Parcel in) {
        this.value = in.readString();
        this.flightSegmentRPH = in.readString();
    }

    public static final Creator<FareBasisCode> CREATOR = new Creator<FareBasisCode>() {
        @Override
        public FareBasisCode createFromParcel(Parcel source) {
            return new FareBasisCode(source);
        }

        @Override
        public FareBasisCode[] newArray(int size) {
            return new FareBasisCode[size];
        }
    };
}
