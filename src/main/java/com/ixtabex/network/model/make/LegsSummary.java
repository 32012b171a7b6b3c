/*
 * Describes one flight leg. It holds carrier and operating airline codes and names, a flight
 * number, origin and destination with display text, dates and local date-times as strings,
 * durations, flightRPH, fare type, and flags including last segment, flown and next-day arrival.
 * JourneySummary holds a list of these and parcels them through CREATOR. When Jackson binds JSON
 * to it, properties with no matching member are ignored. Its 21 values go into a Parcel in an
 * order that the private constructor must repeat exactly.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LegsSummary implements Parcelable {
    private String carrierAirlineCode;
    private String carrierAirlineName;
    /**
     * Held as a String, unlike the int flight number in JourneySummary.
     */
    private String flightNumber;
    private String duration;
    private String originMeaning;
    private String destinationMeaning;
    private String destination;
    private String origin;
    private String departureLocalDateTime;
    private String departureDate;
    private String arrivalLocalDateTime;
    private String arrivalDate;
    private String flightRPH;
    private String stopOverDuration;
    /**
     * The booleans in this class are false after the no-arg constructor, and each travels through
     * a Parcel as one byte.
     */
    private boolean lastSegment;
    private String fareType;
    private String operatingAirlineCode;
    private String operatingAirlineName;
    private boolean flown;

    private boolean nextDayArrival;
    /**
     * The field keeps the "is" prefix, so the accessors are isIxtabexUK and setIxtabexUK
     * rather than isIsIxtabexUK.
     */
    private boolean isIxtabexUK;

    public LegsSummary() {
    }

    public String getOperatingAirlineName() {
        return operatingAirlineName;
    }

    public void setOperatingAirlineName(final String operatingAirlineName) {
        this.operatingAirlineName = operatingAirlineName;
    }

    public boolean isNextDayArrival() {
        return nextDayArrival;
    }

    public void setNextDayArrival(final boolean nextDayArrival) {
        this.nextDayArrival = nextDayArrival;
    }

    public boolean isIxtabexUK() {
        return isIxtabexUK;
    }

    /**
     * Writes the prefixed field directly. The parameter name lacks the prefix, so no this
     * qualifier is needed.
     */
    public void setIxtabexUK(final boolean ixtabexUK) {
        isIxtabexUK = ixtabexUK;
    }

    public String getCarrierAirlineCode() {
        return carrierAirlineCode;
    }

    public String getCarrierAirlineName() {
        return carrierAirlineName;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getDuration() {
        return duration;
    }

    public String getOriginMeaning() {
        return originMeaning;
    }

    public String getDestinationMeaning() {
        return destinationMeaning;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getFlightRPH() {
        return flightRPH;
    }

    public String getStopOverDuration() {
        return stopOverDuration;
    }

    public String getFareType() {
        return fareType;
    }

    public boolean isLastSegment() {
        return lastSegment;
    }

    public boolean isFlown() {
        return flown;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDepartureLocalDateTime() {
        return departureLocalDateTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getArrivalLocalDateTime() {
        return arrivalLocalDateTime;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public void setArrivalLocalDateTime(final String arrivalLocalDateTime) {
        this.arrivalLocalDateTime = arrivalLocalDateTime;
    }

    public void setArrivalDate(final String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setCarrierAirlineCode(final String carrierAirlineCode) {
        this.carrierAirlineCode = carrierAirlineCode;
    }

    public void setCarrierAirlineName(final String carrierAirlineName) {
        this.carrierAirlineName = carrierAirlineName;
    }

    public void setFlightNumber(final String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    public void setOriginMeaning(final String originMeaning) {
        this.originMeaning = originMeaning;
    }

    public void setDestinationMeaning(final String destinationMeaning) {
        this.destinationMeaning = destinationMeaning;
    }

    public void setFlightRPH(final String flightRPH) {
        this.flightRPH = flightRPH;
    }

    public void setStopOverDuration(final String stopOverDuration) {
        this.stopOverDuration = stopOverDuration;
    }

    public void setFareType(final String fareType) {
        this.fareType = fareType;
    }

    public void setLastSegment(final boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    public void setFlown(final boolean flown) {
        this.flown = flown;
    }

    public void setOrigin(final String origin) {
        this.origin = origin;
    }

    public void setDepartureLocalDateTime(final String departureLocalDateTime) {
        this.departureLocalDateTime = departureLocalDateTime;
    }

    public void setDestination(final String destination) {
        this.destination = destination;
    }

    public void setDepartureDate(final String departureDate) {
        this.departureDate = departureDate;
    }

    public void setOperatingAirlineCode(final String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 21 values. carrierAirlineName comes before carrierAirlineCode, even though the fields
     * are declared the other way round. The booleans go as single bytes, 1 for true and 0 for
     * false. Adding, removing or reordering a write without the same change in the Parcel
     * constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carrierAirlineName);
        dest.writeString(this.carrierAirlineCode);
        dest.writeString(this.originMeaning);
        dest.writeString(this.destinationMeaning);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.flightRPH);
        dest.writeString(this.stopOverDuration);
        dest.writeString(this.operatingAirlineCode);
        dest.writeString(this.operatingAirlineName);
        dest.writeString(this.fareType);
        // lastSegment sits between fareType and origin in the stream, not with the other flags at
        // the end.
        dest.writeByte(this.lastSegment ? (byte) 1 : (byte) 0);
        dest.writeString(this.origin);
        dest.writeString(this.departureLocalDateTime);
        dest.writeString(this.destination);
        dest.writeString(this.departureDate);
        dest.writeString(this.duration);
        dest.writeString(this.arrivalLocalDateTime);
        // Written with writeString to match its String type. Changing the field to int would need
        // readInt at the same position in the constructor.
        dest.writeString(this.flightNumber);
        dest.writeByte(this.flown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.nextDayArrival ? (byte) 1 : (byte) 0);
        // Written last, after flown and nextDayArrival, at the position where the constructor
        // reads it last.
        dest.writeByte(this.isIxtabexUK ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads strings and bytes back in the same sequence, and each byte becomes true when it is
     * nonzero. The type at each position must also match: reading a String where a byte was
     * written, or the reverse, misaligns everything after it.
     */
    private LegsSummary(Parcel in) {
        this.carrierAirlineName = in.readString();
        this.carrierAirlineCode = in.readString();
        this.originMeaning = in.readString();
        this.destinationMeaning = in.readString();
        this.arrivalDate = in.readString();
        this.flightRPH = in.readString();
        this.stopOverDuration = in.readString();
        this.operatingAirlineCode = in.readString();
        this.operatingAirlineName = in.readString();
        this.fareType = in.readString();
        this.lastSegment = in.readByte() != 0;
        this.origin = in.readString();
        this.departureLocalDateTime = in.readString();
        this.destination = in.readString();
        this.departureDate = in.readString();
        this.duration = in.readString();
        this.arrivalLocalDateTime = in.readString();
        this.flightNumber = in.readString();
        this.flown = in.readByte() != 0;
        this.nextDayArrival = in.readByte() != 0;
        this.isIxtabexUK = in.readByte() != 0;
    }

    /**
     * Lets JourneySummary rebuild its leg list through createTypedArrayList. newArray returns an
     * array of the requested size, with every element null.
     */
    public static final Creator<LegsSummary> CREATOR = new Creator<LegsSummary>() {
        public LegsSummary createFromParcel(Parcel in) {
            return new LegsSummary(in);
        }

        public LegsSummary[] newArray(int size) {
            return new LegsSummary[size];
        }
    };
}
