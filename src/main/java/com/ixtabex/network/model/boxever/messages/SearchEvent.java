/*
 * Builds a SEARCH event that describes a flight search: route, dates, passenger counts by age
 * group, and fare choices. Every value goes through the one constructor and is kept unchanged,
 * with no checks on dates, counts or route.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.BoxeverFlightType;
import com.ixtabex.network.model.boxever.BoxeverProductType;
import com.ixtabex.network.model.boxever.MessageType;

public class SearchEvent extends BoxeverMessage {

    private String product_name;
    private BoxeverProductType product_type;
    private BoxeverFlightType flight_type;
    private String origin;
    private String destination;
    /**
     * start and end are free-form strings, and nothing ties end to flight_type, so an OW search
     * may still carry an end value.
     */
    private String start;
    private String end;
    /**
     * Four separate counts with no total field; zero or negative counts are stored as given.
     */
    private int adults;
    private int youngAdult;
    private int children;
    private int infants;
    private String fare_class;
    private String fare_family;

    /**
     * Fifteen parameters, with neighbours of the same type (origin and destination, start and end,
     * the four counts), so swapped arguments still compile.
     */
    public SearchEvent(String currency, String screenName, String product_name, BoxeverProductType product_type, BoxeverFlightType flight_type, String origin, String destination, String start, String end, int adults, int youngAdult, int children, int infants, String fare_class, String fare_family) {
        super(MessageType.SEARCH, currency, screenName);
        this.product_name = product_name;
        this.product_type = product_type;
        this.flight_type = flight_type;
        this.origin = origin;
        this.destination = destination;
        this.start = start;
        this.end = end;
        this.adults = adults;
        this.youngAdult = youngAdult;
        this.children = children;
        this.infants = infants;
        this.fare_class = fare_class;
        this.fare_family = fare_family;
    }
}
