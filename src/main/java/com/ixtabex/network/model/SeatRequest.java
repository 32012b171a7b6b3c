/*
 * Describes a requested seat on a flight: a flight number, a seat number, a row number, a position
 * within the row, and two lists of reference strings, one for travellers and one for flights. Both
 * lists start empty in the no-argument constructor. Getters return the stored lists themselves and
 * setters replace them outright, so callers share those lists with this object. Fields are
 * flattened into a Parcel one by one and read back in the same order by the private constructor.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeatRequest implements Parcelable{

    private String flightNumber;
    private String seatNumber;
    /**
     * Stored as a primitive, so a request whose row was never set reads as 0.
     */
    private int rowNumber;
    private String seatInRow;
    private List<String> travelerRefNumberRPHLists;
    private List<String> flightRefNumberRPHLists;


    public SeatRequest() {
        this.travelerRefNumberRPHLists = new ArrayList<>();
        this.flightRefNumberRPHLists = new ArrayList<>();
    }


    public String getFlightNumber() {
        return flightNumber;
    }

    public List<String> getFlightRefNumberRPHLists() {
        return flightRefNumberRPHLists;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public String getSeatInRow() {
        return seatInRow;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public List<String> getTravelerRefNumberRPHLists() {
        return travelerRefNumberRPHLists;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlightRefNumberRPHLists(List<String> flightRefNumberRPHLists) {
        this.flightRefNumberRPHLists = flightRefNumberRPHLists;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setSeatInRow(String seatInRow) {
        this.seatInRow = seatInRow;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setTravelerRefNumberRPHLists(List<String> travelerRefNumberRPHLists) {
        this.travelerRefNumberRPHLists = travelerRefNumberRPHLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flightNumber);
        dest.writeString(this.seatNumber);
        // The row is written as an int between the seat-number and seat-in-row strings, so the
        // constructor must read it at that same position.
        dest.writeInt(this.rowNumber);
        dest.writeString(this.seatInRow);
        dest.writeList(this.travelerRefNumberRPHLists);
        dest.writeList(this.flightRefNumberRPHLists);
    }

    private SeatRequest(Parcel in) {
        this.flightNumber = in.readString();
        this.seatNumber = in.readString();
        this.rowNumber = in.readInt();
        this.seatInRow = in.readString();
        // Each list is created fresh before readList appends into it. The traveller list is read
        // before the flight list to mirror writeToParcel, and a null list written earlier comes
        // back empty.
        this.travelerRefNumberRPHLists = new ArrayList<String>();
        in.readList(this.travelerRefNumberRPHLists, SeatRequest.class.getClassLoader());
        this.flightRefNumberRPHLists = new ArrayList<String>();
        in.readList(this.flightRefNumberRPHLists, SeatRequest.class.getClassLoader());
    }

    public static final Parcelable.Creator<SeatRequest> CREATOR = new Parcelable.Creator<SeatRequest>() {
        @Override
        public SeatRequest createFromParcel(Parcel source) {
            return new SeatRequest(source);
        }

        @Override
        public SeatRequest[] newArray(int size) {
            return new SeatRequest[size];
        }
    };
}
