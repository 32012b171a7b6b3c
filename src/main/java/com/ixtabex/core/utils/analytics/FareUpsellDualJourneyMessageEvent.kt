/*
 * Reports a fare upsell message for a return trip as a component message whose text gets the "Fare
 * Upsell - " prefix. addParams adds the base parameters, then route data from the outbound
 * journey, return-leg data from the inbound one and MAKE-flow search data.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

/**
 * Analytics event for fare upgrade messages for a dual (return) journey
 */
class FareUpsellDualJourneyMessageEvent(
    private val outboundJourney: CoreJourneyData,
    private val inboundJourney: CoreJourneyData,
    screenName: String,
    message: String,
    component: ComponentMessageEvent.ComponentType
) : ComponentMessageEvent(
    screenName,
    "Fare Upsell - $message",
    component,
    false
) {

    public override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        AnalyticsParams.addRouteParams(params, outboundJourney)
        AnalyticsParams.addReturnLegParams(params, inboundJourney)
        // Search parameters come only from the outbound journey. The inbound journey feeds only
        // the return-leg fields.
        AnalyticsParams.addSearchParams(outboundJourney, BookingFlow.MAKE.flow, params)
    }
}
