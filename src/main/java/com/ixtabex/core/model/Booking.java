/*
 * Carries a booking's journeys, each a list of JourneyInfo entries, with a long-haul flag, and
 * lets them pass through an Android Parcel. writeToParcel emits the flag as a byte, then the
 * journey count, then each journey as a typed list, and the Parcel constructor reads the same
 * items in the same order, so both must change together.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Booking implements Parcelable {
    /**
     * Outer list holds the journeys and each inner list holds the JourneyInfo entries of one
     * journey; it stays null after the no-argument constructor.
     */
    private List<List<JourneyInfo>> journeys;
    private boolean longHaul;

    public Booking() {
    }

    public Booking(List<List<JourneyInfo>> journeys) {
        this.journeys = journeys;
    }

    public Booking(List<List<JourneyInfo>> journeys, boolean isLongHaul) {
        this.journeys = journeys;
        this.longHaul = isLongHaul;
    }

    public List<List<JourneyInfo>> getJourneys() {
        return journeys;
    }

    public boolean isLongHaul() {
        return longHaul;
    }

    public void setJourneys(List<List<JourneyInfo>> journeys) {
        this.journeys = journeys;
    }

    public void setLongHaul(boolean longHaul) {
        this.longHaul = longHaul;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.longHaul ? (byte) 1 : (byte) 0);
        // A null journeys list is written as count 0, so after a round trip it comes back as an
        // empty list, not null.
        dest.writeInt(this.journeys == null ? 0 : journeys.size());
        if (journeys != null)
            for (List<JourneyInfo> journey : journeys) {
                dest.writeTypedList(journey);
            }
    }

    protected Booking(Parcel in) {
        this.longHaul = in.readByte() != 0;
        journeys = new ArrayList<>();
        int size = in.readInt();
        if (size > 0)
            for (int i = 0; i < size; i++) {
                journeys.add(in.createTypedArrayList(JourneyInfo.CREATOR));
            }

    }

    public static final Parcelable.Creator<Booking> CREATOR = new Parcelable.Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel source) {
            return new Booking(source);
        }

        @Override
        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };
}
