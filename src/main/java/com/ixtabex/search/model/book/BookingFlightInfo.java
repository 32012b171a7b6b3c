/*
 * Keeps a booking's air journeys, arrival time and fare category; departure time and trip type are
 * read from the first journey in the list.
 */
package com.ixtabex.search.model.book;

import com.ixtabex.network.model.AirJourney;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of flight itineraries, arrival time and fare category.
 */
public class BookingFlightInfo {

    /**
     * Flight itineraries.
     */
    private List<AirJourney> airJourneys;

    private long arrivalDateTime;

    private String fareCategory;

    public BookingFlightInfo(){

    }

    /**
     * copy constructor
     */
    public BookingFlightInfo(BookingFlightInfo flightInfo){
        // flightInfo.airJourneys must be non-null, or the ArrayList copy throws; the new list
        // holds the same AirJourney objects.
        this.airJourneys = new ArrayList<>(flightInfo.airJourneys);
        this.arrivalDateTime = flightInfo.arrivalDateTime;
        this.fareCategory = flightInfo.fareCategory;
    }

    public List<AirJourney> getAirJourneys() {
        return airJourneys;
    }

    public long getArrivalDateTime() {
        return arrivalDateTime;
    }

    /**
     * airJourneys must be set and non-empty. The no-argument constructor leaves it null, which
     * gives a NullPointerException here, and an empty list gives IndexOutOfBoundsException.
     */
    public long getDepartureDateTime() {
        return airJourneys.get(0).getDepartDateTime();
    }

    public String getFareCategory() {
        return fareCategory;
    }

    /**
     * Has the same precondition as getDepartureDateTime, because it also reads index 0.
     */
    public String getTripType() {
        return airJourneys.get(0).getTripType();
    }

    public void setAirJourneys(List<AirJourney> airJourneys) {
        this.airJourneys = airJourneys;
    }

    public void setArrivalDateTime(long arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setFareCategory(String fareCategory) {
        this.fareCategory = fareCategory;
    }
}
