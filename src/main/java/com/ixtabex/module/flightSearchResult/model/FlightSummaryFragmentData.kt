/*
 * Carries what a flight summary needs: route codes (required) with nullable names, passenger
 * counts, fare category, the chosen journeys and whether entry came from a deep link.
 */
package com.ixtabex.module.flightSearchResult.model

import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.search.model.fixed.PassengerNumbers

data class FlightSummaryFragmentData(
    val fromCode: String,
    val from: String?,
    val toCode: String,
    val to: String?,
    val passengerNumbers: PassengerNumbers?,
    val fareCategory: String,
    val selectedFlights: List<JourneyInfo>,
    val isFromDeepLink: Boolean
)
