/*
 * Builds an analytics event for a fare detail view: the constructor puts screen, flow and fare
 * price into the inherited params map, and addParams adds fare and journey fields through
 * addFareBenefitsViewL2Params.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

class FlightFareDetailEvent(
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


    /**
     * Here params is the argument map and not the inherited field, so these fields go only into
     * the map the caller passes.
     */
    public override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        AnalyticsParams.addFareBenefitsViewL2Params(params, flightFareInfo, selectedFlights, coreJourneyData
        )
    }
}
