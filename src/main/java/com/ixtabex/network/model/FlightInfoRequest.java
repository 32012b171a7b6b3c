/*
 * Describes a flight lookup either by flight number and date or by arrival, departure and date,
 * with byFlightNumber recording which mode applies. equals and hashCode compare only the fields of
 * the active mode plus date, so two route requests that differ only in flightNumber are equal.
 */
package com.ixtabex.network.model;

import java.util.Objects;

public class FlightInfoRequest {

    private String flightNumber;

    private String departure;
    private String arrival;
    private String date;
    /**
     * True only after the flight-number constructor; the route and no-argument constructors leave
     * it false.
     */
    private boolean byFlightNumber;

    public FlightInfoRequest(final String date, final String flightNumber) {
        byFlightNumber = true;
        this.flightNumber = flightNumber;
        this.date = date;
    }

    /**
     * The parameter order is date, then arrival, then departure.
     */
    public FlightInfoRequest(final String date, final String arrival, final String departure) {
        byFlightNumber = false;
        this.date = date;
        this.arrival = arrival;
        this.departure = departure;
    }

    public FlightInfoRequest() {
    }

    public String getArrival() {
        return arrival;
    }

    public String getDate() {
        return date;
    }

    public String getDeparture() {
        return departure;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public boolean isByFlightNumber() {
        return byFlightNumber;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with 1 in flight-number mode and 0 in route mode, then folds in only that
        // mode's fields and the date with factor 31, which keeps it consistent with equals.
        int result = (byFlightNumber ? 1 : 0);
        if (byFlightNumber) {
            result = 31 * result + (flightNumber != null ? flightNumber.hashCode() : 0);
        } else {
            result = 31 * result + (arrival != null ? arrival.hashCode() : 0);
            result = 31 * result + (departure != null ? departure.hashCode() : 0);
        }
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        FlightInfoRequest that = (FlightInfoRequest) other;

        if (byFlightNumber != that.byFlightNumber) return false;
        if (byFlightNumber) {
            if (!Objects.equals(flightNumber, that.flightNumber)) return false;
        } else {
            if (!Objects.equals(arrival, that.arrival) || !Objects.equals(departure, that.departure)) return false;
        }

        return Objects.equals(date, that.date);
    }
}
