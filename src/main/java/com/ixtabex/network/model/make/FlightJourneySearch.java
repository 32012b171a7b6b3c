/*
 * Holds a flight search as three strings: the source airport code, the departure date and the
 * destination airport code, with no parsing or validation. It can be copied field by field. It
 * passes between Android components as a Parcelable, written and read in the order source, date,
 * destination.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The journey object.
 */
public class FlightJourneySearch implements Parcelable {
    /**
     * The date is kept as a plain string, and no format is enforced here.
     */
    private String sourceAirportCode;
    private String departureDate;
    private String destinationAirportCode;

    public FlightJourneySearch() {
    }

    /**
     * Copies the three String references. Strings are immutable, so the copy shares no mutable
     * state with the original. A null argument throws NullPointerException.
     */
    public FlightJourneySearch(FlightJourneySearch journeyOld) {
        this.sourceAirportCode = journeyOld.sourceAirportCode;
        this.departureDate = journeyOld.departureDate;
        this.destinationAirportCode = journeyOld.destinationAirportCode;
    }

    /**
     * Takes the destination before the date, which differs from the field and parcel order.
     * Callers must therefore pass (source, destination, date).
     */
    public FlightJourneySearch(String sourceAirportCode, String destinationAirportCode, String departureDate) {
        this.sourceAirportCode = sourceAirportCode;
        this.departureDate = departureDate;
        this.destinationAirportCode = destinationAirportCode;
    }


    public String getDepartureDate() {
        return departureDate;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public String getSourceAirportCode() {
        return sourceAirportCode;
    }

    public void setDepartureDate(final String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationAirportCode(final String destinationAirportCode) {
        this.destinationAirportCode = destinationAirportCode;
    }

    public void setSourceAirportCode(final String sourceAirportCode) {
        this.sourceAirportCode = sourceAirportCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes source, date, destination. The private Parcel constructor must read them in exactly
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceAirportCode);
        dest.writeString(this.departureDate);
        dest.writeString(this.destinationAirportCode);
    }

    /**
     * Being private, this constructor is reached from CREATOR inside the class.
     */
    private FlightJourneySearch(Parcel in) {
        this.sourceAirportCode = in.readString();
        this.departureDate = in.readString();
        this.destinationAirportCode = in.readString();
    }

    public static final Creator<FlightJourneySearch> CREATOR = new Creator<FlightJourneySearch>() {
        public FlightJourneySearch createFromParcel(Parcel source) {
            return new FlightJourneySearch(source);
        }

        public FlightJourneySearch[] newArray(int size) {
            return new FlightJourneySearch[size];
        }
    };
}
