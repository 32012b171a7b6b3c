/*
 * Bundles one SeatMap, its AirDetails and a list of PassengerDetail, and parcels all three. The
 * two objects are nested with writeParcelable and the list with writeList, and the constructor
 * reads them back in that order.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeatMapDisplay implements Parcelable {

    private SeatMap seatMap;
    private AirDetails airDetails;
    /**
     * Starts as an empty list, and the parcel constructor appends to this same list.
     */
    private List<PassengerDetail> passengerDetails = new ArrayList<PassengerDetail>();

    public SeatMapDisplay() {
    }

    public AirDetails getAirDetails() {
        return airDetails;
    }

    public List<PassengerDetail> getPassengerDetails() {
        return passengerDetails;
    }

    public SeatMap getSeatMap() {
        return seatMap;
    }

    public void setAirDetails(AirDetails airDetails) {
        this.airDetails = airDetails;
    }

    public void setPassengerDetails(List<PassengerDetail> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public void setSeatMap(SeatMap seatMap) {
        this.seatMap = seatMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written with its class name, so a null seatMap or airDetails comes
        // back as null.
        dest.writeParcelable(this.seatMap, flags);
        dest.writeParcelable(this.airDetails, flags);
        // writeList writes each element through writeValue, which stores the element's type so it
        // can be rebuilt.
        dest.writeList(this.passengerDetails);
    }

    private SeatMapDisplay(Parcel in) {
        this.seatMap = in.readParcelable(SeatMap.class.getClassLoader());
        this.airDetails = in.readParcelable(AirDetails.class.getClassLoader());
        // readList appends to the list made by the field initializer, which has already run when
        // the constructor body starts. The loader passed is used to find each element's class.
        in.readList(this.passengerDetails, SeatMapDisplay.class.getClassLoader());
    }

    /**
     * Android uses this field to rebuild a SeatMapDisplay from a parcel.
     */
    public static final Creator<SeatMapDisplay> CREATOR = new Creator<SeatMapDisplay>() {
        @Override
        public SeatMapDisplay createFromParcel(Parcel source) {
            return new SeatMapDisplay(source);
        }

        @Override
        public SeatMapDisplay[] newArray(int size) {
            return new SeatMapDisplay[size];
        }
    };
}
