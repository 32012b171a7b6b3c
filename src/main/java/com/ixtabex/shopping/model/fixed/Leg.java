package com.ixtabex.shopping.model.fixed;

import java.util.List;

/**
 * One leg of a fixed-date search: the flights on offer with their fares, whether the route is long
 * haul, whether the leg has already been flown (change flow), and an optional message.
 */
public class Leg {

    private List<Flight> flights;
    /** Boxed: a leg the service did not classify stays null. */
    private Boolean isLongHaul;
    private boolean flightFlown;
    private LegMessage message;

    public List<Flight> getFlights() {
        return flights;
    }

    public Boolean getIsLongHaul() {
        return isLongHaul;
    }

    public boolean isFlightFlown() {
        return flightFlown;
    }

    public LegMessage getMessage() {
        return message;
    }
}
