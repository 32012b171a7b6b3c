/*
 * Models one booked flight segment: departure and arrival times and dates, airport codes, names,
 * cities and countries, operating and carrier airline, flight numbers, fare basis, party size, a
 * flight control system and two flags. It travels through Android Parcels via writeToParcel and
 * the Parcel constructor, which must keep the same field order. It also travels through Java
 * serialization, which skips the transient longhaul flag. equals and hashCode match segments on
 * times, airports, flight number and airline while ignoring case, and compareTo orders segments by
 * their rph string alone.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Locale;

/**
 * Booked flight segments
 */
public class Airsegment implements Parcelable, Serializable, Comparable<Airsegment> {

    /**
     * Rebuilds segments through the protected Parcel constructor; newArray only allocates, leaving
     * every slot null.
     */
    public static final Parcelable.Creator<Airsegment> CREATOR = new Parcelable.Creator<Airsegment>() {
        @Override
        public Airsegment createFromParcel(Parcel source) {
            return new Airsegment(source);
        }

        @Override
        public Airsegment[] newArray(int size) {
            return new Airsegment[size];
        }
    };
    private String segmentTripDuration;
    private String couponRph;
    /**
     * Sort key for compareTo; neither equals nor hashCode looks at it.
     */
    private String rph;
    private String arrivalDateTime;
    private String departDateTime;
    /**
     * Code, city, name and country of the departure airport are independent strings; equals and
     * hashCode use only the code and the name.
     */
    private String sourceAirportCode;
    private String sourceAirportCity;
    private String sourceAirportName;
    private String sourceAirportCountryCode;
    /**
     * Same split for the arrival airport: only code and name count toward equality and the hash.
     */
    private String destinationAirportCode;
    private String destinationAirportCountryCode;
    private String destinationAirportName;
    private String destinationAirportCity;
    private String operatingAirLineCode;
    /**
     * The raw value is never returned directly; getCarrierAirlineCode substitutes the operating
     * code when it is null or empty.
     */
    private String carrierAirlineCode;
    private String operatingFlightNumber;
    private String flightNumber;
    private String operatingAirLineName;
    /**
     * Separate from departDateTime and ignored by equals and hashCode, so two segments can be
     * equal while their date strings differ.
     */
    private String departDate;
    private String arrivalDate;
    private String fareBasisCode;
    private int numberInParty;
    private String stopOverDuration;
    /**
     * Parceled as its enum ordinal, so reading a parcel back relies on the enum keeping the same
     * constant order it had when written.
     */
    private AdditionalCheckInInfo.FlightControlSystem flightControlSystem;
    private boolean ixtabexUK;

    /**
     * Reads must mirror writeToParcel one for one: 22 strings, numberInParty, the control system
     * ordinal, the longhaul int and the ixtabexUK byte.
     */
    protected Airsegment(Parcel in) {
        this.departDateTime = in.readString();
        this.departDate = in.readString();
        this.operatingAirLineName = in.readString();
        this.segmentTripDuration = in.readString();
        this.sourceAirportName = in.readString();
        this.stopOverDuration = in.readString();
        this.destinationAirportName = in.readString();
        this.destinationAirportCity = in.readString();
        this.destinationAirportCode = in.readString();
        this.sourceAirportCountryCode = in.readString();
        this.sourceAirportCity = in.readString();
        this.destinationAirportCountryCode = in.readString();
        this.arrivalDateTime = in.readString();
        this.flightNumber = in.readString();
        this.operatingFlightNumber = in.readString();
        this.sourceAirportCode = in.readString();
        this.operatingAirLineCode = in.readString();
        this.carrierAirlineCode = in.readString();
        this.fareBasisCode = in.readString();
        this.rph = in.readString();
        this.couponRph = in.readString();
        this.arrivalDate = in.readString();
        // Comes back as the raw int written, with no range check; a segment that never had it set
        // carries 0.
        this.numberInParty = in.readInt();
        int tmpFlightControlSystem = in.readInt();
        // -1 marks a null control system. Any other value is used as an index into values(), so it
        // must be a valid ordinal or the array access throws.
        this.flightControlSystem = tmpFlightControlSystem == -1 ? null : AdditionalCheckInInfo.FlightControlSystem.values()[tmpFlightControlSystem];
        // Read back as an int although the field is transient; transient affects only Java
        // serialization, not Parcel.
        this.longhaul = in.readInt() > 0;
        this.ixtabexUK = in.readByte() != 0;
    }

    public Airsegment() {
    }

    /**
     * Returns the operating airline name, the same field as getOperatingAirLineName.
     */
    public String getAirLineName() {
        return operatingAirLineName;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    /**
     * Same field as getOperatingAirLineCode.
     */
    public String getBookFlightOperatingAirLineCode() {
        return operatingAirLineCode;
    }

    public String getCarrierAirlineCode() {
        // TextUtils.isEmpty is true for both null and an empty string, so either one falls back to
        // the operating code. For example, carrierAirlineCode "" with operatingAirLineCode "AB"
        // returns "AB". When both are empty, the result is the operating code as it stands,
        // possibly null.
        if (!TextUtils.isEmpty(carrierAirlineCode)) {
            return carrierAirlineCode;
        } else {
            return operatingAirLineCode;
        }
    }

    public String getCouponRph() {
        return couponRph;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartDateTime() {
        return departDateTime;
    }

    public String getDestinationAirportCity() {
        return destinationAirportCity;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public String getDestinationAirportCountryCode() {
        return destinationAirportCountryCode;
    }

    public String getDestinationAirportName() {
        return destinationAirportName;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public AdditionalCheckInInfo.FlightControlSystem getFlightControlSystem() {
        return flightControlSystem;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public int getNumberInParty() {
        return numberInParty;
    }

    public String getOperatingAirLineCode() {
        return operatingAirLineCode;
    }

    public String getOperatingAirLineName() {
        return operatingAirLineName;
    }

    public String getOperatingFlightNumber() {
        return operatingFlightNumber;
    }

    public String getRph() {
        return rph;
    }

    public String getSegmentTripDuration() {
        return segmentTripDuration;
    }

    public String getSourceAirportCity() {
        return sourceAirportCity;
    }

    public String getSourceAirportCode() {
        return sourceAirportCode;
    }

    public String getSourceAirportCountryCode() {
        return sourceAirportCountryCode;
    }

    public String getSourceAirportName() {
        return sourceAirportName;
    }

    public String getStopOverDuration() {
        return stopOverDuration;
    }

    public boolean isIxtabexUK() {
        return ixtabexUK;
    }

    public boolean isLonghaul() {
        return longhaul;
    }

    public void setIxtabexUK(boolean ixtabexUK) {
        this.ixtabexUK = ixtabexUK;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    /**
     * An empty or null value here makes getCarrierAirlineCode return the operating airline code
     * instead.
     */
    public void setCarrierAirlineCode(String carrierAirlineCode) {
        this.carrierAirlineCode = carrierAirlineCode;
    }

    public void setCouponRph(String couponRph) {
        this.couponRph = couponRph;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartDateTime(String departDateTime) {
        this.departDateTime = departDateTime;
    }

    public void setDestinationAirportCity(String destinationAirportCity) {
        this.destinationAirportCity = destinationAirportCity;
    }

    public void setDestinationAirportCode(String destinationAirportCode) {
        this.destinationAirportCode = destinationAirportCode;
    }

    public void setDestinationAirportCountryCode(String destinationAirportCountryCode) {
        this.destinationAirportCountryCode = destinationAirportCountryCode;
    }

    public void setDestinationAirportName(String destinationAirportName) {
        this.destinationAirportName = destinationAirportName;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    /**
     * A null control system is allowed; it parcels as -1 and reads back as null.
     */
    public void setFlightControlSystem(AdditionalCheckInInfo.FlightControlSystem flightControlSystem) {
        this.flightControlSystem = flightControlSystem;
    }

    /**
     * Stores into flightNumber, which equals and hashCode use. operatingFlightNumber is a separate
     * field that neither of them uses.
     */
    public void setFlightNumber(String flightCode) {
        this.flightNumber = flightCode;
    }

    public void setLonghaul(boolean longhaul) {
        this.longhaul = longhaul;
    }

    public void setNumberInParty(int numberInParty) {
        this.numberInParty = numberInParty;
    }

    /**
     * Sets the field that getCarrierAirlineCode falls back to and that equals and hashCode
     * compare.
     */
    public void setOperatingAirLineCode(String bookFlightOperatingAirLineCode) {
        this.operatingAirLineCode = bookFlightOperatingAirLineCode;
    }

    public void setOperatingAirLineName(String operatingAirLineName) {
        this.operatingAirLineName = operatingAirLineName;
    }

    public void setOperatingFlightNumber(String bookFlightOperatingFlightNumber) {
        this.operatingFlightNumber = bookFlightOperatingFlightNumber;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setSegmentTripDuration(String segmentTripDuration) {
        this.segmentTripDuration = segmentTripDuration;
    }

    public void setSourceAirportCity(String sourceAirportCity) {
        this.sourceAirportCity = sourceAirportCity;
    }

    public void setSourceAirportCode(String sourceAirportCode) {
        this.sourceAirportCode = sourceAirportCode;
    }

    public void setSourceAirportCountryCode(String sourceAirportCountryCode) {
        this.sourceAirportCountryCode = sourceAirportCountryCode;
    }

    public void setSourceAirportName(String sourceAirportName) {
        this.sourceAirportName = sourceAirportName;
    }

    public void setStopOverDuration(String stopOverDuration) {
        this.stopOverDuration = stopOverDuration;
    }

    /**
     * transient keeps longhaul out of Java serialization, so a segment restored that way reports
     * false from isLonghaul, while Parcel round trips keep it. It also plays no part in equals or
     * hashCode.
     */
    private transient boolean longhaul;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in the constructor at the same
        // position; a mismatch shifts every later read.
        dest.writeString(this.departDateTime);
        dest.writeString(this.departDate);
        dest.writeString(this.operatingAirLineName);
        dest.writeString(this.segmentTripDuration);
        dest.writeString(this.sourceAirportName);
        dest.writeString(this.stopOverDuration);
        dest.writeString(this.destinationAirportName);
        dest.writeString(this.destinationAirportCity);
        dest.writeString(this.destinationAirportCode);
        dest.writeString(this.sourceAirportCountryCode);
        dest.writeString(this.sourceAirportCity);
        dest.writeString(this.destinationAirportCountryCode);
        dest.writeString(this.arrivalDateTime);
        dest.writeString(this.flightNumber);
        dest.writeString(this.operatingFlightNumber);
        dest.writeString(this.sourceAirportCode);
        dest.writeString(this.operatingAirLineCode);
        dest.writeString(this.carrierAirlineCode);
        dest.writeString(this.fareBasisCode);
        dest.writeString(this.rph);
        dest.writeString(this.couponRph);
        dest.writeString(this.arrivalDate);
        dest.writeInt(this.numberInParty);
        // null becomes -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(this.flightControlSystem == null ? -1 : this.flightControlSystem.ordinal());
        // longhaul goes as a 1 or 0 int and is read back as true for any positive value.
        dest.writeInt(this.longhaul ? 1 : 0);
        // ixtabexUK goes as a single byte and is read back as true for any non-zero byte.
        dest.writeByte(this.ixtabexUK ? (byte) 1 : (byte) 0);
    }

    /**
     * Orders by rph alone with String.compareTo, so the order is lexicographic and "10" sorts
     * before "2". A segment whose rph is null reports -1, which places it first. All other fields,
     * including the ones equals checks, play no part.
     */
    @Override
    public int compareTo(@NonNull Airsegment another) {
        if (this.rph == null)
            return -1;
        if (another.rph == null)
            return 1;
        return this.rph.compareTo(another.rph);
    }

    /**
     * Equality uses only a subset of fields (times, airports, flight number, operating airline,
     * duration and ixtabexUK), comparing strings case-insensitively. Dates, rph, carrier code
     * and party size do not count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an instance of a subclass never equals a plain
        // Airsegment.
        if (o == null || getClass() != o.getClass()) return false;

        Airsegment that = (Airsegment) o;

        // Each check treats two nulls as equal and a null against a value as different. Non-null
        // values go through equalsIgnoreCase, so "abc" and "ABC" match.
        if (arrivalDateTime != null ? !arrivalDateTime.equalsIgnoreCase(that.arrivalDateTime) : that.arrivalDateTime != null)
            return false;
        if (departDateTime != null ? !departDateTime.equalsIgnoreCase(that.departDateTime) : that.departDateTime != null)
            return false;
        if (destinationAirportCode != null ? !destinationAirportCode.equalsIgnoreCase(that.destinationAirportCode) : that.destinationAirportCode != null)
            return false;
        if (destinationAirportName != null ? !destinationAirportName.equalsIgnoreCase(that.destinationAirportName) : that.destinationAirportName != null)
            return false;
        if (flightNumber != null ? !flightNumber.equalsIgnoreCase(that.flightNumber) : that.flightNumber != null)
            return false;
        if (operatingAirLineCode != null ? !operatingAirLineCode.equalsIgnoreCase(that.operatingAirLineCode) : that.operatingAirLineCode != null)
            return false;
        if (operatingAirLineName != null ? !operatingAirLineName.equalsIgnoreCase(that.operatingAirLineName) : that.operatingAirLineName != null)
            return false;
        if (segmentTripDuration != null ? !segmentTripDuration.equalsIgnoreCase(that.segmentTripDuration) : that.segmentTripDuration != null)
            return false;
        if (sourceAirportCode != null ? !sourceAirportCode.equalsIgnoreCase(that.sourceAirportCode) : that.sourceAirportCode != null)
            return false;
        if (ixtabexUK != that.ixtabexUK) return false;
        // sourceAirportName closes the comparison, so equality needs all ten listed string fields
        // and ixtabexUK to match.
        return sourceAirportName != null ? sourceAirportName.equalsIgnoreCase(that.sourceAirportName) : that.sourceAirportName == null;
    }

    /**
     * Each string is lowercased in Locale.US so values that are equal ignoring case give the same
     * hash, for example "EI123" and "ei123". This follows the same fields as equals, except that
     * ixtabexUK is left out; that still keeps equal objects at equal hashes.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0. Each field is then folded in with the multiplier 31 in a
        // fixed order that differs from equals, which is harmless because only the set of fields
        // has to agree.
        int result = departDateTime != null ? departDateTime.toLowerCase(Locale.US).hashCode() : 0;
        result = 31 * result + (operatingAirLineName != null ? operatingAirLineName.toLowerCase(Locale.US).hashCode() : 0);
        result = 31 * result + (segmentTripDuration != null ? segmentTripDuration.toLowerCase(Locale.US).hashCode() : 0);
        result = 31 * result + (sourceAirportName != null ? sourceAirportName.toLowerCase(Locale.US).hashCode() : 0);
        result = 31 * result + (destinationAirportName != null ? destinationAirportName.toLowerCase(Locale.US).hashCode() : 0);
        result = 31 * result + (destinationAirportCode != null ? destinationAirportCode.toLowerCase(Locale.US).hashCode() : 0);
        result = 31 * result + (arrivalDateTime != null ? arrivalDateTime.toLowerCase(Locale.US).hashCode() : 0);
        result = 31 * result + (flightNumber != null ? flightNumber.toLowerCase(Locale.US).hashCode() : 0);
        result = 31 * result + (sourceAirportCode != null ? sourceAirportCode.toLowerCase(Locale.US).hashCode() : 0);
        result = 31 * result + (operatingAirLineCode != null ? operatingAirLineCode.toLowerCase(Locale.US).hashCode() : 0);
        return result;
    }
}
