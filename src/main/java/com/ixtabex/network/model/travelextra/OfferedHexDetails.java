/*
 * Wraps a list of TripDetail so it can pass through a Parcel: writeToParcel writes it with
 * writeTypedList, and the Parcel constructor fills the same list back using TripDetail.CREATOR.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OfferedHexDetails implements Parcelable {

    /**
     * The field is final and has no setter, so callers change the contents by mutating the list
     * that getTripDetails returns, which is this field itself.
     */
    private final List<TripDetail> tripDetails = new ArrayList<>();

    public List<TripDetail> getTripDetails() {
        return tripDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.tripDetails);
    }

    public OfferedHexDetails() {
    }

    private OfferedHexDetails(Parcel in) {
        in.readTypedList(this.tripDetails, TripDetail.CREATOR);
    }

    public static final Parcelable.Creator<OfferedHexDetails> CREATOR = new Parcelable.Creator<OfferedHexDetails>() {
        @Override
        public OfferedHexDetails createFromParcel(Parcel source) {
            return new OfferedHexDetails(source);
        }

        @Override
        public OfferedHexDetails[] newArray(int size) {
            return new OfferedHexDetails[size];
        }
    };
}
