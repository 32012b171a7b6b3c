package com.ixtabex.search.model;

/**
 * An airport entry of the airports reference data, wrapped as the JSON has it: {"airport": {...}}.
 */
public class AirportJson {

    private Airport airport;

    public AirportJson() {
    }

    public AirportJson(Airport airport) {
        this.airport = airport;
    }

    public Airport getAirport() {
        return airport;
    }

    public void setAirport(Airport airport) {
        this.airport = airport;
    }
}
