/*
 * Describes one flight leg of an AirJourney. Each end has an airport code, name, country and
 * country code. The leg also records when it departs and lands, the carrier and operating airline,
 * its flight code, and its durations. It has one fare basis code for each of five tiers, named
 * like the price tiers in AirJourney. All dates, times and durations are Strings, unlike the long
 * timestamps in AirJourney, so no arithmetic or parsing happens here. Every member is a plain
 * getter or setter over its own field.
 */
package com.ixtabex.network.model.setflight;

import java.util.List;

public class Airsegment {
    /**
     * Date, time and combined date-time are separate strings set independently. Nothing keeps
     * arrivalDateTime in agreement with arrivalDate and arrivalTime.
     */
    private String arrivalDate;
    private String arrivalDateTime;
    /**
     * This is the only field with an initial value. A new segment reports an empty string for
     * arrival time, while every other String reports null until set. A null check that catches the
     * other unset fields will not catch an unset arrival time.
     */
    private String arrivalTime = "";

    /**
     * One basis code for each of the low, plus, flex, business and business flex tiers. A code
     * never set stays null.
     */
    private String businessFareBasisCode;
    private String businessFlexFareBasisCode;
    private String plusFareBasisCode;
    private String flexFareBasisCode;
    private String lowFareBasisCode;

    private String carrierAirlineCode;

    private String departDate;
    private String departDateTime;
    private String departTime;

    private String destinationAirportCode;
    private String destinationAirportCountry;
    private String destinationAirportCountryCode;
    private String destinationAirportName;

    /**
     * Null on a new segment, unlike the airsegments list in AirJourney, which starts empty.
     * Iterate it only after a null check.
     */
    private List<String> fareOptions;

    private String flightCode;

    /**
     * The operating airline is held apart from carrierAirlineCode, so the two may differ on a leg.
     * Both are stored exactly as given.
     */
    private String operatingAirLineCode;
    private String operatingAirLineName;

    /**
     * A duration for this leg alone, kept as text. stopOverDuration below is also text, so summing
     * legs requires parsing both first.
     */
    private String segmentTripDuration;
    private String sourceAirportCode;
    private String sourceAirportCountry;
    private String sourceAirportCountryCode;
    private String sourceAirportName;

    private String stopOverDuration;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBusinessFareBasisCode() {
        return businessFareBasisCode;
    }

    public String getBusinessFlexFareBasisCode() {
        return businessFlexFareBasisCode;
    }

    public String getCarrierAirlineCode() {
        return carrierAirlineCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartDateTime() {
        return departDateTime;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public String getDestinationAirportCountry() {
        return destinationAirportCountry;
    }

    public String getDestinationAirportCountryCode() {
        return destinationAirportCountryCode;
    }

    public String getDestinationAirportName() {
        return destinationAirportName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this segment.
     */
    public List<String> getFareOptions() {
        return fareOptions;
    }

    public String getFlexFareBasisCode() {
        return flexFareBasisCode;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getLowFareBasisCode() {
        return lowFareBasisCode;
    }

    public String getOperatingAirLineCode() {
        return operatingAirLineCode;
    }

    public String getOperatingAirLineName() {
        return operatingAirLineName;
    }

    public String getPlusFareBasisCode() {
        return plusFareBasisCode;
    }

    public String getSegmentTripDuration() {
        return segmentTripDuration;
    }

    public String getSourceAirportCode() {
        return sourceAirportCode;
    }

    public String getSourceAirportCountry() {
        return sourceAirportCountry;
    }

    public String getSourceAirportCountryCode() {
        return sourceAirportCountryCode;
    }

    public String getSourceAirportName() {
        return sourceAirportName;
    }

    public String getStopOverDuration() {
        return stopOverDuration;
    }

    /**
     * No format check is made: any string, including an empty one, is accepted.
     */
    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    /**
     * Passing null replaces the empty-string default with null.
     */
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBusinessFareBasisCode(String businessFareBasisCode) {
        this.businessFareBasisCode = businessFareBasisCode;
    }

    public void setBusinessFlexFareBasisCode(String businessFlexFareBasisCode) {
        this.businessFlexFareBasisCode = businessFlexFareBasisCode;
    }

    public void setCarrierAirlineCode(String carrierAirlineCode) {
        this.carrierAirlineCode = carrierAirlineCode;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartDateTime(String departDateTime) {
        this.departDateTime = departDateTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setDestinationAirportCode(String destinationAirportCode) {
        this.destinationAirportCode = destinationAirportCode;
    }

    public void setDestinationAirportCountry(String destinationAirportCountry) {
        this.destinationAirportCountry = destinationAirportCountry;
    }

    public void setDestinationAirportCountryCode(String destinationAirportCountryCode) {
        this.destinationAirportCountryCode = destinationAirportCountryCode;
    }

    public void setDestinationAirportName(String destinationAirportName) {
        this.destinationAirportName = destinationAirportName;
    }

    /**
     * Keeps the caller's list reference rather than copying it. Later edits to that list show up
     * here, and passing null returns the field to its unset state.
     */
    public void setFareOptions(List<String> fareOptions) {
        this.fareOptions = fareOptions;
    }

    public void setFlexFareBasisCode(String flexFareBasisCode) {
        this.flexFareBasisCode = flexFareBasisCode;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public void setLowFareBasisCode(String lowFareBasisCode) {
        this.lowFareBasisCode = lowFareBasisCode;
    }

    public void setOperatingAirLineCode(String operatingAirLineCode) {
        this.operatingAirLineCode = operatingAirLineCode;
    }

    public void setOperatingAirLineName(String operatingAirLineName) {
        this.operatingAirLineName = operatingAirLineName;
    }

    public void setPlusFareBasisCode(String plusFareBasisCode) {
        this.plusFareBasisCode = plusFareBasisCode;
    }

    public void setSegmentTripDuration(String segmentTripDuration) {
        this.segmentTripDuration = segmentTripDuration;
    }

    public void setSourceAirportCode(String sourceAirportCode) {
        this.sourceAirportCode = sourceAirportCode;
    }

    public void setSourceAirportCountry(String sourceAirportCountry) {
        this.sourceAirportCountry = sourceAirportCountry;
    }

    public void setSourceAirportCountryCode(String sourceAirportCountryCode) {
        this.sourceAirportCountryCode = sourceAirportCountryCode;
    }

    public void setSourceAirportName(String sourceAirportName) {
        this.sourceAirportName = sourceAirportName;
    }

    public void setStopOverDuration(String stopOverDuration) {
        this.stopOverDuration = stopOverDuration;
    }

}
