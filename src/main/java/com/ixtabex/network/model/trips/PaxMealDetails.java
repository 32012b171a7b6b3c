/*
 * Describes meals for one leg between a source and a destination city: an inbound flag and a list
 * of PassengerName entries that pair passengers with meals, all copied through a Parcel.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PaxMealDetails implements Parcelable {
    public static final Creator<PaxMealDetails> CREATOR = new Creator<PaxMealDetails>() {
        @Override
        public PaxMealDetails createFromParcel(Parcel in) {
            return new PaxMealDetails(in);
        }

        @Override
        public PaxMealDetails[] newArray(int size) {
            return new PaxMealDetails[size];
        }
    };

    public String getDestinationCity() {
        return destinationCity;
    }

    public List<PassengerName> getPassengerName() {
        return passengerName;
    }

    public String getSourceCity() {
        return sourceCity;
    }

    public boolean isInbound() {
        return inbound;
    }

    public void setDestinationCity(final String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setInbound(final boolean inbound) {
        this.inbound = inbound;
    }

    public void setPassengerName(final List<PassengerName> passengerName) {
        this.passengerName = passengerName;
    }

    public void setSourceCity(final String sourceCity) {
        this.sourceCity = sourceCity;
    }

    private String destinationCity;
    private String sourceCity;
    private List<PassengerName> passengerName;
    private boolean inbound;

    /**
     * Starts with an empty passenger list so getPassengerName returns non-null until a setter
     * replaces it.
     */
    public PaxMealDetails() {
        passengerName = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.destinationCity);
        dest.writeString(this.sourceCity);
        // writeTypedList flattens each PassengerName with its own writeToParcel and stores no
        // class name, so the reader must name PassengerName.CREATOR.
        dest.writeTypedList(this.passengerName);
        dest.writeByte(this.inbound ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the destination, the source, the passenger list and then the inbound byte, where any
     * non-zero value means true.
     */
    protected PaxMealDetails(Parcel in) {
        this.destinationCity = in.readString();
        this.sourceCity = in.readString();
        this.passengerName = in.createTypedArrayList(PassengerName.CREATOR);
        this.inbound = in.readByte() != 0;
    }

}
