/*
 * Describes a flight offered for check-in: an outbound and a return AirJourney, plus claim data
 * and a check-in status. All four are mutable and null until set, and equality and hashing rest
 * only on the two journeys.
 */
package com.ixtabex.checkin.model;

import com.ixtabex.network.model.AirJourney;
import com.ixtabex.trips.model.AviosClaimData;

/**
 * Holds information about flight to check in
 */
public class Flight {
    private AirJourney directJorney;
    private AirJourney returnJorney;
    private AviosClaimData aviosClaimData;
    private CheckInStatus checkInStatus;

    public Flight() {
    }

    public Flight(final AirJourney directJorney, final AirJourney returnJorney) {
        this.directJorney = directJorney;
        this.returnJorney = returnJorney;

    }

    public AirJourney getDirectJorney() {
        return directJorney;
    }

    public void setDirectJorney(final AirJourney directJorney) {
        this.directJorney = directJorney;
    }

    public AirJourney getReturnJorney() {
        return returnJorney;
    }

    public void setReturnJorney(final AirJourney returnJorney) {
        this.returnJorney = returnJorney;
    }

    public AviosClaimData getAviosClaimData() {
        return aviosClaimData;
    }

    public void setAviosClaimData(AviosClaimData aviosClaimData) {
        this.aviosClaimData = aviosClaimData;
    }

    public CheckInStatus getCheckInStatus() {
        return checkInStatus;
    }

    public void setCheckInStatus(CheckInStatus checkInStatus) {
        this.checkInStatus = checkInStatus;
    }

    /**
     * aviosClaimData and checkInStatus are ignored, so two flights with the same journeys but
     * different statuses are equal. Each journey is compared null-safely, and two nulls count as a
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || getClass() != obj.getClass()) return false;

        Flight flight = (Flight) obj;

        if (directJorney != null ? !directJorney.equals(flight.directJorney) : flight.directJorney != null)
            return false;

        if (returnJorney != null ? !returnJorney.equals(flight.returnJorney) : flight.returnJorney != null)
            return false;

        return true;
    }

    /**
     * Uses the same two fields as equals. Changing a journey after the flight is placed in a
     * hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        int result = directJorney != null ? directJorney.hashCode() : 0;
        result = 31 * result + (returnJorney != null ? returnJorney.hashCode() : 0);
        return result;
    }
}
