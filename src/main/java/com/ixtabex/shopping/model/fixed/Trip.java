package com.ixtabex.shopping.model.fixed;

/**
 * One segment of a flight option: where and when it departs and arrives, its flying time, the wait
 * before it, and the flight details.
 */
public class Trip {

    private Point departure;
    private Point arrival;
    private String duration;
    private String stopoverDuration;
    private FlightInfo info;

    public Point getDeparture() {
        return departure;
    }

    public Point getArrival() {
        return arrival;
    }

    public String getDuration() {
        return duration;
    }

    public String getStopoverDuration() {
        return stopoverDuration;
    }

    public FlightInfo getInfo() {
        return info;
    }

    /**
     * An airport and the local date-time ("yyyy-MM-dd'T'HH:mm:ss") at it.
     */
    public static class Point {

        private String airportCode;
        private String date;

        public String getAirportCode() {
            return airportCode;
        }

        public String getDate() {
            return date;
        }
    }
}
