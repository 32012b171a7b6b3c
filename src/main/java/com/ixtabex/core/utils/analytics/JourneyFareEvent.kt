/*
 * Builds the analytics event for the journey fare screen. The constructor puts screen, flow and
 * fare price into the inherited params map. addParams then runs the parent step first and adds the
 * L2 fare-benefit fields, which come from the fare, the selected flights and the journey data.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.trips.model.CoreJourneyData

class JourneyFareEvent(
    private val coreJourneyData: CoreJourneyData,
    private val flightFareInfo: FlightFareInfo,
    private val selectedFlights: List<JourneyInfo>,
    screenName: String,
    flow: BookingFlow,
    fareprice: Float,
) : AnalyticsEvent(false) {

    init {
        params["screen"] = screenName
        params["flow"] = flow.flow
        params["fare_price"] = fareprice
    }

    override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)

        AnalyticsParams.addFareBenefitsCloseL2Params(params, flightFareInfo, selectedFlights, coreJourneyData)
    }
}
