/*
 * Bundles a departure string, an optional return date, a flight index, chosen journeys and an
 * optional trip list.
 */
package com.ixtabex.module.flightSearchResult.model

import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.TripInfo

data class NextBoundFragmentData(
  val departure: String,
  val returnDate: String?,
  val flightIndex: Int,
  val selectedFlights: List<JourneyInfo>,
  val tripInfoList: List<TripInfo>?
)
