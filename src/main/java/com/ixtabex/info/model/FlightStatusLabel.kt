/*
 * Pairs a flight number with its FlightStatus as one immutable value.
 */
package com.ixtabex.info.model

data class FlightStatusLabel(val flightNumber: String,
                             val flightStatus: FlightStatus)
