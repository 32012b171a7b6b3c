/*
 * Describes one journey of a flight result. It holds origin and destination codes with their
 * display text, dates and local date-times as strings, airline details, fare details, a SubTotal,
 * a segment count, flags, and a list of LegsSummary legs. When Jackson binds JSON to it,
 * properties with no matching member are ignored. As a Parcelable it nests its legs through
 * LegsSummary.CREATOR and its SubTotal through a class loader. The parcel order is not the field
 * order, and writeToParcel and the private Parcel constructor must agree on it.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JourneySummary implements Parcelable {
    private String arrivalDate;
    private String departureDate;
    private String tripDuration;


    private String fareGroupId;

    private String originCode;
    private String originMeaning;
    private String destinationCode;
    private String destinationMeaning;
    private String departureLocalDateTime;
    private String arrivalLocalDateTime;
    /**
     * Stored independently of legsSummary. Nothing in this class keeps it equal to
     * legsSummary.size().
     */
    private int noOfSegments;
    private String operatingAirlineCode;
    private String operatingAirlineName;
    private String fareType;
    private SubTotal subTotal;
    /**
     * An int here, whereas LegsSummary holds its flight number as a String.
     */
    private int flightNumber;
    private boolean longHaul;
    private boolean resultsAvailable;

    /**
     * Starts empty, so after the no-arg constructor getLegsSummary returns a list rather than
     * null. setLegsSummary and reading from a parcel can still leave it null.
     */
    private List<LegsSummary> legsSummary = new ArrayList<>();

    public JourneySummary() {
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public void setArrivalDate(final String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setDepartureDate(final String departureDate) {
        this.departureDate = departureDate;
    }

    public int getFlightNumber() {
        return flightNumber;
    }

    /**
     * Returns the stored list itself. Changes the caller makes to it show up in this object and in
     * any later parcelling.
     */
    public List<LegsSummary> getLegsSummary() {
        return legsSummary;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setLegsSummary(final List<LegsSummary> legsSummary) {
        this.legsSummary = legsSummary;
    }

    public void setFlightNumber(final int flightNumber) {
        this.flightNumber = flightNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 19 values in a fixed order unrelated to the field declarations. Booleans go as a
     * byte, 1 or 0. The legs go as a typed list, and subTotal goes through writeParcelable with
     * flags 0. Any value added here must be read at the same position in the Parcel constructor,
     * or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flightNumber);
        dest.writeString(this.destinationMeaning);
        dest.writeString(this.tripDuration);
        dest.writeByte(this.resultsAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.operatingAirlineCode);
        dest.writeString(this.operatingAirlineName);
        dest.writeTypedList(this.legsSummary);
        dest.writeString(this.originCode);
        // writeParcelable records the class name ahead of the contents, so the reader needs a
        // class loader that can resolve SubTotal. A null subTotal is written, and read back, as
        // null.
        dest.writeParcelable(this.subTotal, 0);
        dest.writeString(this.fareType);
        dest.writeString(this.departureLocalDateTime);
        dest.writeString(this.departureDate);
        dest.writeInt(this.noOfSegments);
        dest.writeString(this.destinationCode);
        dest.writeString(this.fareGroupId);
        dest.writeString(this.arrivalLocalDateTime);
        dest.writeString(this.originMeaning);
        dest.writeString(this.arrivalDate);
        dest.writeByte(this.longHaul ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step. A byte read back counts as true when it is nonzero, so
     * 1 gives true and 0 gives false.
     */
    private JourneySummary(Parcel in) {
        this.flightNumber = in.readInt();
        this.destinationMeaning = in.readString();
        this.tripDuration = in.readString();
        this.resultsAvailable = in.readByte() != 0;
        this.operatingAirlineCode = in.readString();
        this.operatingAirlineName = in.readString();
        // Rebuilds each leg with LegsSummary.CREATOR. The list comes back null if null was
        // written.
        this.legsSummary = in.createTypedArrayList(LegsSummary.CREATOR);
        this.originCode = in.readString();
        // Supplies SubTotal's class loader so readParcelable can resolve the class name that
        // writeParcelable stored.
        this.subTotal = in.readParcelable(SubTotal.class.getClassLoader());
        this.fareType = in.readString();
        this.departureLocalDateTime = in.readString();
        this.departureDate = in.readString();
        this.noOfSegments = in.readInt();
        this.destinationCode = in.readString();
        this.fareGroupId = in.readString();
        this.arrivalLocalDateTime = in.readString();
        this.originMeaning = in.readString();
        this.arrivalDate = in.readString();
        this.longHaul = in.readByte() != 0;
    }


    public static final Creator<JourneySummary> CREATOR = new Creator<JourneySummary>() {
        public JourneySummary createFromParcel(Parcel source) {
            return new JourneySummary(source);
        }

        public JourneySummary[] newArray(int size) {
            return new JourneySummary[size];
        }
    };

    public String getArrivalLocalDateTime() {
        return arrivalLocalDateTime;
    }

    public void setArrivalLocalDateTime(final String arrivalLocalDateTime) {
        this.arrivalLocalDateTime = arrivalLocalDateTime;
    }

    public String getDepartureLocalDateTime() {
        return departureLocalDateTime;
    }

    public void setDepartureLocalDateTime(final String departureLocalDateTime) {
        this.departureLocalDateTime = departureLocalDateTime;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDestinationMeaning() {
        return destinationMeaning;
    }

    public void setDestinationCode(final String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setDestinationMeaning(final String destinationMeaning) {
        this.destinationMeaning = destinationMeaning;
    }

    public String getFareGroupId() {
        return fareGroupId;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareGroupId(final String fareGroupId) {
        this.fareGroupId = fareGroupId;
    }

    public void setFareType(final String fareType) {
        this.fareType = fareType;
    }

    public int getNoOfSegments() {
        return noOfSegments;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public String getOperatingAirlineName() {
        return operatingAirlineName;
    }

    public void setNoOfSegments(final int noOfSegments) {
        this.noOfSegments = noOfSegments;
    }

    public void setOperatingAirlineCode(final String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    public void setOperatingAirlineName(final String operatingAirlineName) {
        this.operatingAirlineName = operatingAirlineName;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getOriginMeaning() {
        return originMeaning;
    }

    public void setOriginCode(final String originCode) {
        this.originCode = originCode;
    }

    public void setOriginMeaning(final String originMeaning) {
        this.originMeaning = originMeaning;
    }

    public boolean isResultsAvailable() {
        return resultsAvailable;
    }

    public void setResultsAvailable(final boolean resultsAvailable) {
        this.resultsAvailable = resultsAvailable;
    }

    public SubTotal getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(final SubTotal subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * There is no setter for this flag in this class. The Parcel constructor restores it.
     */
    public boolean isLongHaul() {
        return longHaul;
    }

    public void setTripDuration(final String tripDuration) {
        this.tripDuration = tripDuration;
    }
}
