package com.ixtabex.shopping.model.fixed;

import java.util.List;

/**
 * A flight option of a leg: its trips (one per segment) and the fares it can be bought at.
 */
public class Flight {

    private List<Trip> trips;
    private PriceInfo priceInfo;

    public List<Trip> getTrips() {
        return trips;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }
}
