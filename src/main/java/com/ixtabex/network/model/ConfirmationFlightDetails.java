/*
 * Wraps the list of flight legs for a confirmation. Jackson ignores unknown JSON properties here,
 * and legDetails stays null if the key is absent.
 */
package com.ixtabex.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfirmationFlightDetails {

	public List<ConfirmationFlightLeg> getLegDetails() {
		return legDetails;
	}

	private List<ConfirmationFlightLeg> legDetails;
}
