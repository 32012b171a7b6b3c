/*
 * One-way version of the saver click event. Construction sets the same value, screen and click
 * element. addParams then adds route and MAKE-flow search parameters for the single journey, with
 * no return-leg fields.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

/**
 * Fare upsell > Select fare card > Saver
 */
class FareUpsellSaverSingleJourneyEvent(
    private val coreJourney: CoreJourneyData,
    screenName: String,
    value: Float
) : AnalyticsEvent(true) {

    init {
        params["value"] = value.toDouble()
        params["screen"] = screenName
        params["click_element"] = "fareUpsellModal_continue_as_saver_btn"
    }

    public override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        AnalyticsParams.addRouteParams(params, coreJourney)
        AnalyticsParams.addSearchParams(coreJourney, BookingFlow.MAKE.flow, params)
    }

}
