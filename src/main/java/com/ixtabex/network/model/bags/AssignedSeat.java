/*
 * Extends Seat with the flight context of one assigned seat: segment number, origin, destination,
 * airline code, flight number and two indexes, all parcelled after the Seat data. Writing calls
 * Seat's writer first, and the Parcel constructor reads Seat's part first through super(in), so
 * both halves must keep the same order. Only origin, destination and flight number have accessors
 * here; the other fields are assigned in this class only by the Parcel constructor.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

public class AssignedSeat extends Seat implements Parcelable {
    private int segmentNumber;
    private String origin;
    private String destination;
    private String airlineCode;
    private int flightNumber;
    private int paxIndex;
    private int rowIndex;

    public String getDestination() {
        return destination;
    }

    public int getFlightNumber() {
        return flightNumber;
    }

    public String getOrigin() {
        return origin;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFlightNumber(int flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seat's fields must precede this subclass's, because the Parcel constructor calls
        // super(in) before reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.segmentNumber);
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        dest.writeString(this.airlineCode);
        dest.writeInt(this.flightNumber);
        dest.writeInt(this.paxIndex);
        dest.writeInt(this.rowIndex);
    }

    public AssignedSeat() {
    }

    private AssignedSeat(Parcel in) {
        super(in);
        this.segmentNumber = in.readInt();
        this.origin = in.readString();
        this.destination = in.readString();
        this.airlineCode = in.readString();
        this.flightNumber = in.readInt();
        this.paxIndex = in.readInt();
        this.rowIndex = in.readInt();
    }

    public static final Creator<AssignedSeat> CREATOR = new Creator<AssignedSeat>() {
        @Override
        public AssignedSeat createFromParcel(Parcel source) {
            return new AssignedSeat(source);
        }

        @Override
        public AssignedSeat[] newArray(int size) {
            return new AssignedSeat[size];
        }
    };
}
