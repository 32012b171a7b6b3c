/*
 * Defines the analytics event for a fare class selection, carrying level-one fare details. The
 * init block stores screen, flow and fare price in params when the event is built. addParams then
 * adds the base parameters and the fare class values taken from the journey, fares and selected
 * flights.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

class FareJourneyAltEvent(
    private val coreJourneyData: CoreJourneyData,
    private val flightFaresInfo: List<FlightFareInfo>,
    private val selectedFlights: List<JourneyInfo>,
    screenName: String,
    flow: BookingFlow,
    farePrice: Float?,
) : AnalyticsEvent(false) {

    init {
        params["screen"] = screenName
        params["flow"] = flow.getFlow()
        // farePrice may be null, and the null is stored under fare_price as it is.
        params["fare_price"] = farePrice
    }

    override fun addParams(params: MutableMap<String, Any?>) {
        super.addParams(params)
        AnalyticsParams.addFareClassSelectL1Params(params, flightFaresInfo, selectedFlights, coreJourneyData)
    }
}
