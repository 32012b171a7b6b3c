/*
 * Holds a flight's origin, destination, departure date and both times as unvalidated strings.
 */
package com.ixtabex.module.flightSearchResult.model

data class SelectionInfoHeaderData(
  val flightOrigin: String,
  val flightDestination: String,
  val departureDate: String,
  val departureTime: String,
  val arrivalTime: String
)
