/*
 * Fills a result fragment's arguments from a journey detail in manage flow mode and returns the
 * same fragment for chaining. Most values go straight into a bundle, while the booking is handed
 * to BundleValueCache together with that bundle under the key bookFlight.
 */
package com.ixtabex.module.flightSearchResult.presentation.utils

import androidx.core.os.bundleOf
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.module.flightSearchResult.domain.core.FlowMode
import com.ixtabex.module.flightSearchResult.model.JourneyDetail
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment
import com.ixtabex.network.model.AirJourney

private const val KEY_OUTBOUND_ARRIVAL_DATE = "outboundArrDate"

private const val KEY_INBOUND_DEPARTURE_DATE = "idd"

fun FlightSearchResultFragment.withArguments(journeyDetail: JourneyDetail): FlightSearchResultFragment {
    val bookFlight = journeyDetail.bookFlight
    val journey: List<AirJourney>? = bookFlight?.airJourneys
    // Null when there is no booking or no journeys, in which case the bundle holds a null under
    // this key.
    val outboundArrDate: Long? = journey?.getOrNull(0)?.arrivalDateTime

    val arguments = bundleOf(
        "flexResponse" to journeyDetail.flexResponse,
        "coreFlightData" to journeyDetail.coreJourneyData,
        "saturdayState" to journeyDetail.stateWasChanged,
        "saturdayNightIncluded" to journeyDetail.isSaturdayNightIncluded,
        "departureTime" to journeyDetail.departureTime,
        "arrivalTime" to journeyDetail.arrivalTime,
        KEY_OUTBOUND_ARRIVAL_DATE to outboundArrDate,
        "mode" to journeyDetail.mode,
        "flow_mode" to FlowMode.MANAGE.modeName(),
    )

    // The inbound departure key is written only when there are two or more journeys; a missing
    // departure time becomes 0.
    if ((journey?.size ?: 0) > 1) {
        val inboundDepartureDate = journey?.getOrNull(1)?.departDateTime ?: 0L
        arguments.putLong(KEY_INBOUND_DEPARTURE_DATE, inboundDepartureDate)
    }
    BundleValueCache.putBundleValue(arguments, "bookFlight", journeyDetail.bookFlight)
    this.arguments = arguments
    return this
}
