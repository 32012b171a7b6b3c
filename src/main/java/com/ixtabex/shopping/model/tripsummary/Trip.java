/*
 * Read-only description of one flight leg: departure, arrival, carrier and operating airlines,
 * code, number, fare type and durations. Each field is exposed only through a getter, and nothing
 * here derives or validates a value.
 */
package com.ixtabex.shopping.model.tripsummary;

public class Trip {

    private Arrival arrival;
    private Airline carrierAirline;
    private String code;
    private Departure departure;
    private String duration;
    private String fareType;
    /**
     * Primitive, so it reads false when no value was ever assigned.
     */
    private boolean flown;
    /**
     * Primitive int, so an unassigned number reads as 0 rather than null.
     */
    private int number;
    private Airline operatingAirline;
    private String stopoverDuration;

    public Arrival getArrival() {
        return arrival;
    }

    public Airline getCarrierAirline() {
        return carrierAirline;
    }

    public String getCode() {
        return code;
    }

    public Departure getDeparture() {
        return departure;
    }

    public String getDuration() {
        return duration;
    }

    public String getFareType() {
        return fareType;
    }

    public int getNumber() {
        return number;
    }

    public Airline getOperatingAirline() {
        return operatingAirline;
    }

    public String getStopoverDuration() {
        return stopoverDuration;
    }

    public boolean isFlown() {
        return flown;
    }
}
