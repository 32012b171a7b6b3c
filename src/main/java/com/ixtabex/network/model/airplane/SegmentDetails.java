/*
 * Mutable bean describing one flight segment: booking class, carrier, airport codes, departure
 * date, flight number, seat map, segment number and an error flag. Every field is set and read
 * only through its own accessor pair, with no checks between fields.
 */
package com.ixtabex.network.model.airplane;

import java.util.Date;

public class SegmentDetails {
    private String bookingClass;

    private String carrier;

    private String departureAirportCode;

    /**
     * Stored and returned by reference, so changing the Date after setting or getting it changes
     * this segment too.
     */
    private Date departureDate;

    private String destinationAirportCode;

    /**
     * Starts false until setErrorFlag is called.
     */
    private boolean errorFlag;

    private String flightNumber;

    /**
     * Null until setSeatmap is called.
     */
    private SeatMap seatmap;

    /**
     * Defaults to 0 when never set; no range is enforced.
     */
    private int segmentNumber;

    public String getBookingClass() {
        return bookingClass;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public SeatMap getSeatmap() {
        return seatmap;
    }

    public int getSegmentNumber() {
        return segmentNumber;
    }

    public boolean isErrorFlag() {
        return errorFlag;
    }

    public void setBookingClass( String bookingClass ) {
        this.bookingClass = bookingClass;
    }

    public void setCarrier( String carrier ) {
        this.carrier = carrier;
    }

    public void setDepartureAirportCode( String departureAirportCode ) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setDepartureDate( Date departureDate ) {
        this.departureDate = departureDate;
    }

    public void setDestinationAirportCode( String destinationAirportCode ) {
        this.destinationAirportCode = destinationAirportCode;
    }

    public void setErrorFlag( boolean errorFlag ) {
        this.errorFlag = errorFlag;
    }

    public void setFlightNumber( String flightNumber ) {
        this.flightNumber = flightNumber;
    }

    public void setSeatmap( SeatMap seatmap ) {
        this.seatmap = seatmap;
    }

    public void setSegmentNumber( int segmentNumber ) {
        this.segmentNumber = segmentNumber;
    }
}
