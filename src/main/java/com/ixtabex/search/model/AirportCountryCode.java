/*
 * Pairs an Airport with the Location that AirportComporator measures distances to; both can be
 * given to the constructor or set afterwards.
 */
package com.ixtabex.search.model;

import android.location.Location;

public class AirportCountryCode {
    private Airport airport;
    /**
     * Must be set before the entry is sorted with AirportComporator.
     */
    private Location location;

    public AirportCountryCode() {
    }

    public Airport getAirport() {
        return airport;
    }

    public Location getLocation() {
        return location;
    }

    public void setAirport(Airport airport) {
        this.airport = airport;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public AirportCountryCode(Airport airport, Location location) {
        super();
        this.airport = airport;
        this.location = location;
    }
}
