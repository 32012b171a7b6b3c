/*
 * Describes one leg of a journey: origin and destination, display text and a text key, an int rph,
 * an added flag and the passengers on that leg. The default constructor starts with an empty
 * passenger list. The Parcel constructor and writeToParcel move the seven fields in the same
 * order, with passengers last, each passenger written through Passenger's CREATOR.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.Passenger;

import java.util.ArrayList;
import java.util.List;

public class LegDetail implements Parcelable {

    public static final Creator<LegDetail> CREATOR = new Creator<LegDetail>() {
        @Override
        public LegDetail createFromParcel(Parcel in) {
            return new LegDetail(in);
        }

        @Override
        public LegDetail[] newArray(int size) {
            return new LegDetail[size];
        }
    };

    /**
     * Parcelled as a byte, 1 for true and 0 for false.
     */
    private boolean added;
    private String origin;
    private String displayValue;
    /**
     * A primitive int, so unlike the string fields it is 0 until set and can never be null.
     */
    private int rph;
    private String textKey;
    private String destination;
    private List<Passenger> passengers;

    public LegDetail() {
        // Gives callers a list they can add to straight away; there is no setter for passengers,
        // so this list or the one read from a parcel is the only list the object holds.
        passengers = new ArrayList<>();
    }

    private LegDetail(final Parcel in) {
        added = in.readByte() != 0;
        origin = in.readString();
        displayValue = in.readString();
        rph = in.readInt();
        textKey = in.readString();
        destination = in.readString();
        // Builds a new list of Passenger objects from the count and entries that writeTypedList
        // wrote; a null list that was written comes back as null.
        passengers = in.createTypedArrayList(Passenger.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte(added ? (byte) 1 : (byte) 0);
        dest.writeString(origin);
        dest.writeString(displayValue);
        dest.writeInt(rph);
        dest.writeString(textKey);
        dest.writeString(destination);
        dest.writeTypedList(passengers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDestination() {
        return destination;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getOrigin() {
        return origin;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public int getRph() {
        return rph;
    }

    public String getTextKey() {
        return textKey;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setRph(int rph) {
        this.rph = rph;
    }

    public void setTextKey(String textKey) {
        this.textKey = textKey;
    }
}
