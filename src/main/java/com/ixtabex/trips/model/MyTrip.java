/*
 * Holds one trip as a plain mutable bean for display: airport codes and names, two pairs of
 * departure and arrival dates, booking reference and surname, check-in status with its display
 * text, a past flag and claim data. There is no constructor logic, and no setter touches any other
 * field, so callers must fill related values and keep them consistent themselves. Unset references
 * stay null and isPast stays false.
 */
package com.ixtabex.trips.model;

import com.ixtabex.checkin.model.CheckInStatus;

import java.util.Date;

public class MyTrip {

    private String originCode;

    private String destinationCode;

    /**
     * The local and non-local date pairs are stored separately. Setting one pair never updates the
     * other, so code that changes a time has to set both.
     */
    private Date localDepartureDate;

    private Date localArrivalDate;

    private Date departureDate;

    private Date arrivalDate;

    /**
     * The booking reference and surname are plain strings with no validation, and either stays
     * null until its setter is called.
     */
    private String pnr;

    private String surname;

    /**
     * The status and its display string are independent. setCheckInStatus does not refresh
     * checkInStatusDisplayString, so callers set both together.
     */
    private CheckInStatus checkInStatus;
    private String checkInStatusDisplayString;

    /**
     * The cached names are kept apart from originName and destinationName, and no method here
     * copies one into the other.
     */
    private String cachedOriginName;

    private String cachedDestinationName;

    /**
     * Set only through setPast and never derived from the dates, so it keeps whatever value the
     * caller last gave.
     */
    private boolean isPast;

    private String originName;
    private String destinationName;

    /**
     * Null until setAviosClaimData is called; the getter returns the same reference that was set.
     */
    private AviosClaimData aviosClaimData;

    public AviosClaimData getAviosClaimData() {
        return aviosClaimData;
    }

    public void setAviosClaimData(AviosClaimData aviosClaimData) {
        this.aviosClaimData = aviosClaimData;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public String getCachedDestinationName() {
        return cachedDestinationName;
    }

    public String getCachedOriginName() {
        return cachedOriginName;
    }

    public CheckInStatus getCheckInStatus() {
        return checkInStatus;
    }

    public String getCheckInStatusDisplayString() {
        return checkInStatusDisplayString;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public Date getLocalArrivalDate() {
        return localArrivalDate;
    }

    public Date getLocalDepartureDate() {
        return localDepartureDate;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getOriginName() {
        return originName;
    }

    public String getPnr() {
        return pnr;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isPast() {
        return isPast;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setCachedDestinationName(String cachedDestinationName) {
        this.cachedDestinationName = cachedDestinationName;
    }

    public void setCachedOriginName(String cachedOriginName) {
        this.cachedOriginName = cachedOriginName;
    }

    public void setCheckInStatus(CheckInStatus checkInStatus) {
        this.checkInStatus = checkInStatus;
    }

    public void setCheckInStatusDisplayString(String checkInStatusDisplayString) {
        this.checkInStatusDisplayString = checkInStatusDisplayString;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setLocalArrivalDate(Date localArrivalDate) {
        this.localArrivalDate = localArrivalDate;
    }

    public void setLocalDepartureDate(Date localDepartureDate) {
        this.localDepartureDate = localDepartureDate;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setPast(boolean past) {
        isPast = past;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

}
