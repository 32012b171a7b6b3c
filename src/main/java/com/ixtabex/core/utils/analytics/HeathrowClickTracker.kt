/*
 * Logs a click_tracker event for the BKNG_Heathrow screen. The one method fills a Bundle through
 * AnalyticsUtils with the clicked element, screen name, trip type, haul type, route, passengers
 * and cached flow. It logs the event only when AnalyticsUtils.isMakeFlow accepts that bundle.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle
import com.ixtabex.module.common.AnalyticsUtils
import com.ixtabex.search.model.fixed.PassengerNumbers

object HeathrowClickTracker {
    fun trackClick(
        element: String,
        analytics: AnalyticsTracker,
        isReturn: Boolean,
        isLongHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers
    ) {
        val params = Bundle().apply {
            AnalyticsUtils.addClickElement(this, element)
            AnalyticsUtils.addScreenName(this, "BKNG_Heathrow")
            AnalyticsUtils.addTripType(this, isReturn)
            AnalyticsUtils.addHaulType(this, isLongHaul)
            AnalyticsUtils.addRouteType(this, isReturn, originCode, destinationCode)
            AnalyticsUtils.addPassenger(this, passengerNumbers)
            AnalyticsUtils.addFlowFromAnalyticsExtraCache(this)
        }
        // A bundle that fails this check is discarded and nothing is logged.
        if (AnalyticsUtils.isMakeFlow(params)) {
            analytics.logEvent("click_tracker", params)
        }
    }
}
