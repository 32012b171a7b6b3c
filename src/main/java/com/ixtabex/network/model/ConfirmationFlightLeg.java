/*
 * One flight leg: a fare type and its list of segments. Jackson reads it and skips unknown
 * properties; there are no setters.
 */
package com.ixtabex.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfirmationFlightLeg {
	private String fareType;
	private List<ConfirmationFlightSegment> segmentDetails;

	public String getFareType() {
		return fareType;
	}

	public List<ConfirmationFlightSegment> getSegmentDetails() {
		return segmentDetails;
	}

}
