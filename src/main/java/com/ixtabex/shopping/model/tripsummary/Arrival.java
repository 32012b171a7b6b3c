/*
 * Holds an arrival airport code and its date, both as raw strings, with plain getters and setters.
 */
package com.ixtabex.shopping.model.tripsummary;

public class Arrival {

    private String airportCode;
    private String date;

    public String getAirportCode() {
        return airportCode;
    }

    public String getDate() {
        return date;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
