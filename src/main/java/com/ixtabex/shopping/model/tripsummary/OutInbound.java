/*
 * Holds one direction of a booked trip: its list of Trip entries, its PriceInfo, and two flags,
 * flown and disrupted, each set and read through plain accessors.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.util.List;

public class OutInbound {

    /**
     * Starts as null, not as an empty list, so getTrips returns null until setTrips is called, and
     * callers that iterate it must check first.
     */
    private List<Trip> trips = null;
    private PriceInfo priceInfo;
    private boolean flown;
    private boolean disrupted;

    public boolean getDisrupted() {
        return disrupted;
    }

    public boolean getFlown() {
        return flown;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public void setDisrupted(boolean disrupted) {
        this.disrupted = disrupted;
    }

    public void setFlown(boolean flown) {
        this.flown = flown;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }

}
