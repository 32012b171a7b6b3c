/*
 * Carries one flight's route, airline codes, flight number and fare fields, settable one at a
 * time, and passes it between Android components as a Parcel. writeToParcel writes the eleven
 * fields in declaration order and the private Parcel constructor, reached through CREATOR, reads
 * them back in that order, so a field added to one must be added at the same position in the
 * other. Nine fields travel as strings; journeyIndex goes through writeValue and regional through
 * Java serialization, and both keep a null as null.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightList implements Parcelable {


    private String destinationCode;
    private String airlineCode;
    private String originAirportName;
    private String destinationAirportName;
    private String operatingAirlineCode;
    private String originCode;
    /**
     * A wrapper, so an unset index stays null rather than 0.
     */
    private Integer journeyIndex;
    private String flightNumber;
    private String fareGroupId;
    private String fareClass;
    /**
     * A Boolean wrapper, so null, true and false are three distinct states.
     */
    private Boolean regional;

    public FlightList() {
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getDestinationAirportName() {
        return destinationAirportName;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getFareClass() {
        return fareClass;
    }

    public String getFareGroupId() {
        return fareGroupId;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public Integer getJourneyIndex() {
        return journeyIndex;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public String getOriginAirportName() {
        return originAirportName;
    }

    public String getOriginCode() {
        return originCode;
    }

    /**
     * Returns the wrapper as stored; unboxing it into a boolean throws NullPointerException when
     * it is null.
     */
    public Boolean getRegional() {
        return regional;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setDestinationAirportName(String destinationAirportName) {
        this.destinationAirportName = destinationAirportName;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setFareClass(String fareClass) {
        this.fareClass = fareClass;
    }

    public void setFareGroupId(String fareGroupId) {
        this.fareGroupId = fareGroupId;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setJourneyIndex(Integer journeyIndex) {
        this.journeyIndex = journeyIndex;
    }

    public void setOperatingAirlineCode(String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    public void setOriginAirportName(String originAirportName) {
        this.originAirportName = originAirportName;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters: the constructor reads destinationCode first and regional last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.destinationCode);
        dest.writeString(this.airlineCode);
        dest.writeString(this.originAirportName);
        dest.writeString(this.destinationAirportName);
        dest.writeString(this.operatingAirlineCode);
        dest.writeString(this.originCode);
        // writeValue tags the value with its type, so a null journeyIndex reads back as null.
        dest.writeValue(this.journeyIndex);
        dest.writeString(this.flightNumber);
        dest.writeString(this.fareGroupId);
        dest.writeString(this.fareClass);
        // The Boolean goes through Java serialization, so the read side must use readSerializable
        // at this position, not readValue or readByte, or the Parcel data is read in the wrong
        // format.
        dest.writeSerializable(this.regional);
    }

    /**
     * Each read mirrors one write in writeToParcel, field by field.
     */
    private FlightList(Parcel in) {
        this.destinationCode = in.readString();
        this.airlineCode = in.readString();
        this.originAirportName = in.readString();
        this.destinationAirportName = in.readString();
        this.operatingAirlineCode = in.readString();
        this.originCode = in.readString();
        // Reads the tagged value written by writeValue; the cast holds because only an Integer or
        // null was written.
        this.journeyIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.flightNumber = in.readString();
        this.fareGroupId = in.readString();
        this.fareClass = in.readString();
        // readSerializable returns the Boolean rebuilt from its serialized form, and the cast
        // restores the field's type.
        this.regional = (Boolean) in.readSerializable();
    }

    /**
     * Parcel finds this field by the name CREATOR to rebuild FlightList objects and typed arrays.
     */
    public static final Creator<FlightList> CREATOR = new Creator<FlightList>() {
        @Override
        public FlightList createFromParcel(Parcel source) {
            return new FlightList(source);
        }

        @Override
        public FlightList[] newArray(int size) {
            return new FlightList[size];
        }
    };
}
