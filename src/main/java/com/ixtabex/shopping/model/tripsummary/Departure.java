/*
 * Holds a departure airport code and date as raw strings; unlike Arrival it has no setters.
 */
package com.ixtabex.shopping.model.tripsummary;

public class Departure {

    private String airportCode;
    private String date;

    public String getAirportCode() {
        return airportCode;
    }

    public String getDate() {
        return date;
    }
}
