/*
 * One-way version of the dual-journey upsell message event. It uses the same "Fare Upsell - "
 * prefixed message, and route and MAKE-flow search parameters come from a single journey with no
 * return-leg fields.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

/**
 * Analytics event for fare upgrade messages for a single journey response (Single one-way)
 */
class FareUpsellMessageEvent(
    private val coreJourney: CoreJourneyData,
    screenName: String,
    message: String,
    component: ComponentMessageEvent.ComponentType
) : ComponentMessageEvent(screenName, "Fare Upsell - $message", component, false) {

    public override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        AnalyticsParams.addRouteParams(params, coreJourney)
        AnalyticsParams.addSearchParams(coreJourney, BookingFlow.MAKE.flow, params)
    }
}
