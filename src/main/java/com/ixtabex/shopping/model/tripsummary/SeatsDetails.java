/*
 * Wraps the list of SeatsSummary entries so it can be passed between Android components as a
 * Parcelable. writeToParcel writes the list, and the Parcel constructor rebuilds it into a fresh
 * ArrayList. CREATOR is the framework entry point.
 */
package com.ixtabex.shopping.model.tripsummary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeatsDetails implements Parcelable {

    private List<SeatsSummary> seatsSummary;

    public SeatsDetails() {
    }

    public List<SeatsSummary> getSeatsSummary() {
        return seatsSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element by its runtime type; SeatsSummary is Serializable.
        dest.writeList(this.seatsSummary);
    }

    protected SeatsDetails(Parcel in) {
        // A new list is made before reading because readList appends into an existing list. A null
        // list written by writeList is read back as empty, not null.
        this.seatsSummary = new ArrayList<SeatsSummary>();
        in.readList(this.seatsSummary, SeatsSummary.class.getClassLoader());
    }

    public static final Parcelable.Creator<SeatsDetails> CREATOR = new Parcelable.Creator<SeatsDetails>() {
        @Override
        public SeatsDetails createFromParcel(Parcel source) {
            return new SeatsDetails(source);
        }

        @Override
        public SeatsDetails[] newArray(int size) {
            return new SeatsDetails[size];
        }
    };
}
