/*
 * Parcelable pair linking one passenger to one air journey, the form in which passengers selected
 * for check-in are read elsewhere. Both fields can be null and can be changed through setters;
 * parcelling writes passenger and then journey, and the private constructor reads them back in
 * that order.
 */
package com.ixtabex.checkin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.AirJourney;
import com.ixtabex.search.model.details.Passenger;

/**
 * This class for association:
 * passenger
 * flight plane
 *
 */
public class PassengerCheckInSelectMap implements Parcelable {

    // Passenger
    private Passenger passenger;
    // Flight Plane
    private AirJourney journey;

    /**
     * Returns the same passenger as getPassenger.
     */
    public Passenger component1() {
        return passenger;
    }

    public AirJourney getJourney() {
        return journey;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public void setJourney(AirJourney journey) {
        this.journey = journey;
    }

    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Both nested objects get the PARCELABLE_WRITE_RETURN_VALUE flag; the order passenger then
        // journey must match the reading constructor.
        out.writeParcelable(passenger, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        out.writeParcelable(journey, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    public PassengerCheckInSelectMap() {
    }

    public PassengerCheckInSelectMap(Passenger passenger, AirJourney journey) {
        this.passenger = passenger;
        this.journey = journey;
    }

    private PassengerCheckInSelectMap(Parcel in) {
        // Reads with this class's class loader, so Passenger and AirJourney must be loadable from
        // it; a field written as null is read back as null.
        passenger = in.readParcelable(PassengerCheckInSelectMap.class.getClassLoader());
        journey = in.readParcelable(PassengerCheckInSelectMap.class.getClassLoader());
    }

    public static final Parcelable.Creator<PassengerCheckInSelectMap> CREATOR = new Parcelable.Creator<PassengerCheckInSelectMap>() {
        public PassengerCheckInSelectMap createFromParcel(Parcel in) {
            return new PassengerCheckInSelectMap(in);
        }

        public PassengerCheckInSelectMap[] newArray(int size) {
            return new PassengerCheckInSelectMap[size];
        }
    };
}
