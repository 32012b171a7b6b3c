/*
 * Holds the list of SeatMapResponse entries, which both constructors leave non-null, and copies it
 * through Android parcels as one list.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeatMapResponses implements Parcelable {
    private List<SeatMapResponse> seatMapResponses;

    protected SeatMapResponses(Parcel in) {
        // The list must exist before readList, which fills it in place with entries resolved
        // through this class's loader.
        seatMapResponses = new ArrayList<SeatMapResponse>();
        in.readList(seatMapResponses, SeatMapResponses.class.getClassLoader());
    }

    public SeatMapResponses() {
        // Starting non-null lets callers add to the list at once; setSeatMapResponses can still
        // replace it, even with null.
        seatMapResponses = new ArrayList<>();
    }

    public List<SeatMapResponse> getSeatMapResponses() {
        return seatMapResponses;
    }

    public void setSeatMapResponses(List<SeatMapResponse> seatMapResponses) {
        this.seatMapResponses = seatMapResponses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.seatMapResponses);
    }

    public static final Parcelable.Creator<SeatMapResponses> CREATOR = new Parcelable.Creator<SeatMapResponses>() {
        @Override
        public SeatMapResponses createFromParcel(Parcel source) {
            return new SeatMapResponses(source);
        }

        @Override
        public SeatMapResponses[] newArray(int size) {
            return new SeatMapResponses[size];
        }
    };
}
