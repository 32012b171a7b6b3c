/*
 * Describes one flight segment: departure and arrival times, source and destination airports,
 * flight and operating carrier, durations and fare group. All of these are strings except one
 * boolean. Jackson fills the object and skips unknown properties, and since only getters exist,
 * callers cannot change it.
 */
package com.ixtabex.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfirmationFlightSegment {
	/**
	 * The date-time fields are raw strings; no parsing or time-zone handling is done in this
	 * class.
	 */
	private String arrivalDateTime;
	private String departDateTime;
	private String destinationAirportCode;
	private String destinationAirportName;
	private String fareGroupID;
	/**
	 * Boolean getter named isIxtabexUK over a field also named isIxtabexUK; JSON mapping of
	 * this name depends on the mapper's naming rules.
	 */
	public boolean isIxtabexUK() {
		return isIxtabexUK;
	}

	private boolean isIxtabexUK;
	private String flightCode;
	private String operatingAirLineCode;
	private String operatingAirLineName;
	/**
	 * Durations are also kept as strings, so any arithmetic on them needs parsing first.
	 */
	private String segmentTripDuration;
	private String sourceAirportCode;
	private String sourceAirportName;
	private String stopOverDuration;

	public String getArrivalDateTime() {
		return arrivalDateTime;
	}

	public String getDepartDateTime() {
		return departDateTime;
	}

	public String getDestinationAirportCode() {
		return destinationAirportCode;
	}

	public String getDestinationAirportName() {
		return destinationAirportName;
	}

	public String getFareGroupID() {
		return fareGroupID;
	}

	public String getFlightCode() {
		return flightCode;
	}

	public String getOperatingAirLineCode() {
		return operatingAirLineCode;
	}

	public String getOperatingAirLineName() {
		return operatingAirLineName;
	}

	public String getSegmentTripDuration() {
		return segmentTripDuration;
	}

	public String getSourceAirportCode() {
		return sourceAirportCode;
	}

	public String getSourceAirportName() {
		return sourceAirportName;
	}

	public String getStopOverDuration() {
		return stopOverDuration;
	}

}
