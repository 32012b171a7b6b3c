/*
 * Records an upgrade-to-smart click from the fare upsell modal. The constructor stores the screen,
 * a fixed click element, the value as a Double and the currency in params. addParams then adds
 * route and search data from the journey and always labels them with the MAKE booking flow.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

class FareUpsellSmartEvent(
    private val coreJourneyData: CoreJourneyData,
    screenName: String,
    value: Float,
    currencyCode: String
) : AnalyticsEvent(true) {

    init {
        with(params) {
            put("screen", screenName)
            put("click_element", "fareUpsellModal_upgrade_to_smart_btn")
            put("value", value.toDouble())
            put("currency", currencyCode)
        }
    }

    public override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        AnalyticsParams.addRouteParams(params, coreJourneyData)
        AnalyticsParams.addSearchParams(coreJourneyData, BookingFlow.MAKE.flow, params)
    }
}
