/*
 * Holds one flight segment of a journey as strings: route codes, departure and arrival times and
 * dates, duration, stopover, and airline and fare codes. It also holds one boolean flag, and every
 * field is filled through setters and read through getters. equals and hashCode decide identity
 * from only some of these: the two route codes, both dates after passing through
 * DateUtils.formatArrivalDateTime, the flight number, the operating airline code and the flag.
 * Parcelling writes every field in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must always change together.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.utils.DateUtils;

import java.util.Objects;

/**
 * Class for keeping information regarding a specific journey segment (from-to)
 */
public class SegmentInfo implements Parcelable {

    /**
     * Every string field accepts null and carries no validation; nothing in this class checks
     * formats or that codes are filled.
     */
    private String fromCode;
    private String toCode;
    private String departTime;
    private String arrivalTime;
    private String departDateDiff;
    private String departDate;
    private String arrivalDateDiff;
    private String arrivalDate;
    private String durationTime;
    private String stopoverTime;
    private String flightAirline;
    private String flightCode;
    private String flightNumber;
    private String operatingAirlineCode;
    private String airlineName;
    private String basisCode;
    private String fareType;
    private String carrierAirlineCode;

    /**
     * This flag is part of equals and hashCode, so two segments that differ only in it are never
     * equal; it is parcelled as one byte.
     */
    private boolean ixtabexUK;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance is never
        // equal to a plain SegmentInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        SegmentInfo that = (SegmentInfo) o;

        // Dates are compared by their formatted value rather than their raw text, so two raw
        // strings that format alike count as the same segment. Times, duration, stopover, airline
        // name, flight code, basis code, fare type and carrier code play no part in equality, and
        // Objects.equals boxes the boolean flag.
        return Objects.equals(fromCode, that.fromCode) &&
                Objects.equals(toCode, that.toCode) &&
                Objects.equals(DateUtils.formatArrivalDateTime(departDate), DateUtils.formatArrivalDateTime(that.departDate)) &&
                Objects.equals(DateUtils.formatArrivalDateTime(arrivalDate), DateUtils.formatArrivalDateTime(that.arrivalDate)) &&
                Objects.equals(flightNumber, that.flightNumber) &&
                Objects.equals(operatingAirlineCode, that.operatingAirlineCode) &&
                Objects.equals(ixtabexUK, that.ixtabexUK);
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalDateDiff() {
        return arrivalDateDiff;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBasisCode() {
        return basisCode;
    }

    public String getCarrierAirlineCode() {
        return carrierAirlineCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartDateDiff() {
        return departDateDiff;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public String getFareType() {
        return fareType;
    }

    public String getFlightAirline() {
        return flightAirline;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFromCode() {
        return fromCode;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public String getStopoverTime() {
        return stopoverTime;
    }

    public String getToCode() {
        return toCode;
    }

    /**
     * Hashes the same fields that equals compares. The dates go in their formatted form, as
     * equals compares them.
     */
    @Override
    public int hashCode() {
        // A null field contributes zero through Objects.hash; changing the field set here without
        // changing equals the same way would break HashMap and HashSet lookups.
        return Objects.hash(fromCode, toCode, DateUtils.formatArrivalDateTime(departDate), DateUtils.formatArrivalDateTime(arrivalDate), flightNumber, operatingAirlineCode, ixtabexUK);
    }

    public boolean isIxtabexUK() {
        return ixtabexUK;
    }

    public void setIxtabexUK(boolean ixtabexUK) {
        this.ixtabexUK = ixtabexUK;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalDateDiff(String arrivalDateDiff) {
        this.arrivalDateDiff = arrivalDateDiff;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBasisCode(String basisCode) {
        this.basisCode = basisCode;
    }

    public void setCarrierAirlineCode(String carrierAirlineCode) {
        this.carrierAirlineCode = carrierAirlineCode;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartDateDiff(String departDateDiff) {
        this.departDateDiff = departDateDiff;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setFlightAirline(String flightAirline) {
        this.flightAirline = flightAirline;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }

    public void setOperatingAirlineCode(String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    public void setStopoverTime(String stopoverTime) {
        this.stopoverTime = stopoverTime;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor; adding, removing or
        // reordering a field on one side only shifts every later value into the wrong field.
        dest.writeString(this.fromCode);
        dest.writeString(this.toCode);
        dest.writeString(this.departTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.departDateDiff);
        dest.writeString(this.departDate);
        dest.writeString(this.arrivalDateDiff);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.durationTime);
        dest.writeString(this.stopoverTime);
        dest.writeString(this.flightAirline);
        dest.writeString(this.flightCode);
        dest.writeString(this.flightNumber);
        dest.writeString(this.operatingAirlineCode);
        dest.writeString(this.airlineName);
        dest.writeString(this.basisCode);
        dest.writeString(this.fareType);
        dest.writeString(this.carrierAirlineCode);
        // The flag goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.ixtabexUK ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null and the flag false until the setters fill them.
     */
    public SegmentInfo() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them, and any non-zero flag byte
     * becomes true.
     */
    protected SegmentInfo(Parcel in) {
        this.fromCode = in.readString();
        this.toCode = in.readString();
        this.departTime = in.readString();
        this.arrivalTime = in.readString();
        this.departDateDiff = in.readString();
        this.departDate = in.readString();
        this.arrivalDateDiff = in.readString();
        this.arrivalDate = in.readString();
        this.durationTime = in.readString();
        this.stopoverTime = in.readString();
        this.flightAirline = in.readString();
        this.flightCode = in.readString();
        this.flightNumber = in.readString();
        this.operatingAirlineCode = in.readString();
        this.airlineName = in.readString();
        this.basisCode = in.readString();
        this.fareType = in.readString();
        this.carrierAirlineCode = in.readString();
        this.ixtabexUK = in.readByte() != 0;
    }

    /**
     * Android rebuilds instances through this static field; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<SegmentInfo> CREATOR = new Parcelable.Creator<SegmentInfo>() {
        @Override
        public SegmentInfo createFromParcel(Parcel source) {
            return new SegmentInfo(source);
        }

        @Override
        public SegmentInfo[] newArray(int size) {
            return new SegmentInfo[size];
        }
    };
}
