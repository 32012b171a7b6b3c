/*
 * Tracks the continue-as-saver button of the fare upsell modal for a return trip, passing true to
 * AnalyticsEvent. Construction stores value, screen and a fixed click element, and addParams adds
 * route, return-leg and MAKE-flow search parameters.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

/**
 * Fare upsell > Select fare card > Saver
 */
class FareUpsellSaverEvent(
    private val outboundJourney: CoreJourneyData,
    private val inboundJourney: CoreJourneyData,
    screenName: String, value: Float
) : AnalyticsEvent(true) {

    init {
        // Widening keeps the Float's binary value, so 49.99f is stored as about 49.9900016784668.
        params["value"] = value.toDouble()
        params["screen"] = screenName
        params["click_element"] = "fareUpsellModal_continue_as_saver_btn"
    }

    public override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        AnalyticsParams.addRouteParams(params, outboundJourney)
        AnalyticsParams.addReturnLegParams(params, inboundJourney)
        AnalyticsParams.addSearchParams(outboundJourney, BookingFlow.MAKE.flow, params)
    }

}
