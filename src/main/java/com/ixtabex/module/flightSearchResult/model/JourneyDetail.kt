/*
 * Groups a journey's core data with optional flex and booking results, plus mode, flags and times.
 */
package com.ixtabex.module.flightSearchResult.model

import com.ixtabex.core.model.FlexResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.trips.model.CoreJourneyData

/**
 * Equality and copy() span all eight properties, the nullable ones included.
 */
data class JourneyDetail(
  val coreJourneyData: CoreJourneyData,
  val flexResponse: FlexResponse?,
  val bookFlight: BookFlight?,
  val mode: Int,
  val stateWasChanged: Boolean,
  val isSaturdayNightIncluded: Boolean,
  val departureTime: Long,
  val arrivalTime: Long
)
