/*
 * Tracks the upgrade-to-smart button of the fare upsell modal for a return trip. Construction
 * stores screen, a fixed click element, the value as a Double and the currency code, so the amount
 * goes out with its currency. addParams then adds route, return-leg and MAKE-flow search
 * parameters.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

/**
 * Fare upsell > Booking flow > Upgrade_To_Smart button
 */
class FareUpsellSmartUpgradeEvent(
    private val outboundJourney: CoreJourneyData,
    private val inboundJourney: CoreJourneyData,
    screenName: String,
    value: Float,
    currencyCode: String
) : AnalyticsEvent(true) {

    init {
        params["screen"] = screenName
        params["click_element"] = "fareUpsellModal_upgrade_to_smart_btn"
        params["value"] = value.toDouble()
        params["currency"] = currencyCode
    }

    public override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        AnalyticsParams.addRouteParams(params, outboundJourney)
        AnalyticsParams.addReturnLegParams(params, inboundJourney)
        AnalyticsParams.addSearchParams(outboundJourney, BookingFlow.MAKE.flow, params)
    }

}
