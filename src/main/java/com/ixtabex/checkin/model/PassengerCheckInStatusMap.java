/*
 * Parcelable triple linking a passenger, an air journey and an optional special purpose code. The
 * code is set only through the three-argument constructor and has a getter but no setter.
 * Parcelling writes passenger, journey and then the code's ordinal, and the private constructor
 * reads them back in that order.
 */
package com.ixtabex.checkin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.search.model.details.Passenger;

/**
 * This class for association:
 * passenger
 * flight plane
 * status
 *
 */
public class PassengerCheckInStatusMap implements Parcelable {

    // Passenger
    private Passenger passenger;
    // Flight Plane
    private AirJourney journey;

    /**
     * May be null; stored in a Parcel as its ordinal, with -1 standing for null.
     */
    private PassengerFlightInfo.SpecialPurposeCodes specialPurposeCodes;

    public AirJourney getJourney() {
        return journey;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public PassengerFlightInfo.SpecialPurposeCodes getSpecialPurposeCodes() {
        return specialPurposeCodes;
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
        out.writeParcelable(passenger, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        out.writeParcelable(journey, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        // Ordinals tie the parcel to the enum's declaration order, so writer and reader need the
        // same SpecialPurposeCodes order; the third constant, for example, is written as 2.
        out.writeInt(specialPurposeCodes == null ? -1 : specialPurposeCodes.ordinal());
    }

    public PassengerCheckInStatusMap() {
    }

    public PassengerCheckInStatusMap(Passenger passenger, AirJourney journey, PassengerFlightInfo.SpecialPurposeCodes stat) {
        this.passenger = passenger;
        this.journey = journey;
        this.specialPurposeCodes = stat;
    }

    private PassengerCheckInStatusMap(Parcel in) {
        // Reads passenger before journey, matching the order in writeToParcel.
        passenger = in.readParcelable(PassengerCheckInStatusMap.class.getClassLoader());
        journey = in.readParcelable(PassengerCheckInStatusMap.class.getClassLoader());
        int specialPurposeCodesInt = in.readInt();
        // Any negative value gives null; any other value indexes values(), so an ordinal past the
        // enum's size throws ArrayIndexOutOfBoundsException.
        specialPurposeCodes = specialPurposeCodesInt < 0 ? null : PassengerFlightInfo.SpecialPurposeCodes.values()[specialPurposeCodesInt];
    }

    public static final Parcelable.Creator<PassengerCheckInStatusMap> CREATOR = new Parcelable.Creator<PassengerCheckInStatusMap>() {
        public PassengerCheckInStatusMap createFromParcel(Parcel in) {
            return new PassengerCheckInStatusMap(in);
        }

        public PassengerCheckInStatusMap[] newArray(int size) {
            return new PassengerCheckInStatusMap[size];
        }
    };
}
