/*
 * Holds one flight choice: its journeys, airport names, departure time, selected flight, an error
 * message and two flags. Values are set through setters and carried between Android components as
 * a Parcelable, where writeToParcel and the protected Parcel constructor must read and write
 * fields in one matching order.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.AirJourney;

import java.util.ArrayList;
import java.util.List;

public class FlightOption implements Parcelable {
    /**
     * Android uses this static CREATOR to rebuild FlightOption objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<FlightOption> CREATOR = new Parcelable.Creator<FlightOption>() {
        @Override
        public FlightOption createFromParcel( Parcel source ) {
            return new FlightOption( source );
        }

        @Override
        public FlightOption[] newArray( int size ) {
            return new FlightOption[size];
        }
    };
    /**
     * Typed as ArrayList because createTypedArrayList returns one when the object is read back
     * from a Parcel.
     */
    private ArrayList<AirJourney> airJourney = new ArrayList<>();
    private String errorMessage;
    private String destinationAirportName;
    private String departDateTime;
    private String sourceAirportName;
    private String selectedFlight;
    private boolean flightFlown;
    /**
     * Explicitly false, which is also the default for a boolean field.
     */
    private boolean longHaul = false;

    public FlightOption() {
    }

    /**
     * Returns the live list, so callers who add or remove journeys change this object.
     */
    public List<AirJourney> getAirJourney() {
        return airJourney;
    }

    public String getDepartDateTime() {
        return departDateTime;
    }

    public String getDestinationAirportName() {
        return destinationAirportName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSelectedFlight() {
        return selectedFlight;
    }

    public String getSourceAirportName() {
        return sourceAirportName;
    }

    public boolean isFlightFlown() {
        return flightFlown;
    }

    public boolean isLongHaul() {
        return longHaul;
    }

    /**
     * An ArrayList argument is kept as is and shared with the caller, so later changes on either
     * side show on both. Any other List is copied into a new ArrayList. A null argument fails the
     * instanceof test and reaches the copy constructor, which throws NullPointerException.
     */
    public void setAirJourney( List<AirJourney> airJourney ) {
        if( airJourney instanceof ArrayList ) {
            this.airJourney = (ArrayList<AirJourney>) airJourney;
        } else {
            this.airJourney = new ArrayList<>( airJourney );
        }
    }

    public void setDepartDateTime( String departDateTime ) {
        this.departDateTime = departDateTime;
    }

    public void setDestinationAirportName( String destinationAirportName ) {
        this.destinationAirportName = destinationAirportName;
    }

    public void setErrorMessage( String errorMessage ) {
        this.errorMessage = errorMessage;
    }

    public void setFlightFlown( boolean flightFlown ) {
        this.flightFlown = flightFlown;
    }

    public void setLongHaul( boolean longHaul ) {
        this.longHaul = longHaul;
    }

    public void setSelectedFlight( String selectedFlight ) {
        this.selectedFlight = selectedFlight;
    }

    public void setSourceAirportName( String sourceAirportName ) {
        this.sourceAirportName = sourceAirportName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Order is errorMessage, destinationAirportName, departDateTime, sourceAirportName, the
        // journey list, selectedFlight, flightFlown, longHaul; the Parcel constructor must follow
        // it exactly.
        dest.writeString( this.errorMessage );
        dest.writeString( this.destinationAirportName );
        dest.writeString( this.departDateTime );
        dest.writeString( this.sourceAirportName );
        // writeTypedList writes each AirJourney through its own Parcelable code, which is why
        // AirJourney.CREATOR is needed on read.
        dest.writeTypedList( this.airJourney );
        dest.writeString( this.selectedFlight );
        // Both booleans are written as a 1 or 0 byte.
        dest.writeByte( this.flightFlown ? (byte) 1 : (byte) 0 );
        dest.writeByte( this.longHaul ? (byte) 1 : (byte) 0 );
    }

    /**
     * Protected, so subclasses can reuse it; the reads match writeToParcel one for one.
     */
    protected FlightOption( Parcel in ) {
        this.errorMessage = in.readString();
        this.destinationAirportName = in.readString();
        this.departDateTime = in.readString();
        this.sourceAirportName = in.readString();
        // Replaces the initial empty list with a new ArrayList built from the parcel's journeys.
        this.airJourney = in.createTypedArrayList( AirJourney.CREATOR );
        this.selectedFlight = in.readString();
        // Any nonzero byte reads as true.
        this.flightFlown = in.readByte() != 0;
        this.longHaul = in.readByte() != 0;
    }
}
