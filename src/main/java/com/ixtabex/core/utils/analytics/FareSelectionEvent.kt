/*
 * Builds an analytics event for a chosen fare. Screen, flow name and fare price go into the
 * inherited params map at construction. addParams lets the base class fill the map, then appends
 * fare-benefit values from the fare, the flights and the journey.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

/**
 * Fare Selection Event
 */
class FareSelectionEvent(
    private val coreJourneyData: CoreJourneyData,
    private val flightFareInfo: FlightFareInfo,
    private val selectedFlights: List<JourneyInfo>,
    screenName: String,
    flow: BookingFlow,
    farePrice: Float
) : AnalyticsEvent(false) {

    init {
        params["screen"] = screenName
        params["flow"] = flow.flow
        // The Float goes in boxed as it is, while the upsell events convert their value to Double.
        params["fare_price"] = farePrice
    }

    public override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        AnalyticsParams.addFareBenefitsViewL1Params(params, flightFareInfo, selectedFlights, coreJourneyData)
    }
}
