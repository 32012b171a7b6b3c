/*
 * Builds an analytics event for the fare screen: screen, flow and fare price go into the inherited
 * map at construction, and addParams adds fare and journey fields through
 * addFareTypeSelectL2Params.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

class FlightFareScreenEvent(
    private val coreJourneyData: CoreJourneyData,
    private val flightFareInfo: FlightFareInfo,
    private val selectedFlights: List<JourneyInfo>,
    screenName: String,
    flow: BookingFlow,
    farePrice: Float
) :
    AnalyticsEvent(false) {

    init {
        params["screen"] = screenName
        params["flow"] = flow.flow
        params["fare_price"] = farePrice
    }

    public override fun addParams(params: MutableMap<String, Any>) {
        // The base fields are written first, so any key the helper also writes replaces them in
        // the map.
        super.addParams(params)
        AnalyticsParams.addFareTypeSelectL2Params(params, flightFareInfo, selectedFlights, coreJourneyData)
    }
}
