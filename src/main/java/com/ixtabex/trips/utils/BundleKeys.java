/*
 * Holds string key constants for trip flight-selection data, so code that stores a value and code
 * that reads it back use the same spelling; all twelve values are distinct.
 */
package com.ixtabex.trips.utils;

/**
 * Changing a value means anything stored under the old string is no longer found under the new
 * one.
 */
public class BundleKeys {

    public static final String SATURDAY_STATE = "saturdayState";
    public static final String SATURDAY_NIGHT_INCLUDED = "saturdayNightIncluded";
    public static final String DEPARTURE_TIME = "departureTime";
    public static final String ARRIVAL_TIME = "arrivalTime";
    public static final String FLIGHTS_COUNT = "flightsCount";
    public static final String MODE = "mode";
    public static final String CORE_FLIGHT_DATA = "coreFlightData";
    public static final String DATE_FROM = "dateFrom";
    public static final String NO_SERVICE_DATES = "noServiceDates";
    public static final String FLIGHTS = "flights";
    public static final String RETURN_SELECT = "returnSelect";
    public static final String BOUND_INDEX = "boundIndex";
}
