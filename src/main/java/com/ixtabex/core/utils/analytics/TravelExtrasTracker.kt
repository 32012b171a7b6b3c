/*
 * Logs a click_tracker event for the BKNG_TravelExtras screen, using the caller's eventName as the
 * click element. Unlike the lounge tracker, route and passengers arrive as ready strings and go
 * through formatAndAddRouteType and addPassengerString. The event is sent only when isMakeFlow
 * accepts the finished bundle, which already holds the cached flow.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle
import com.ixtabex.module.common.AnalyticsUtils

object TravelExtrasTracker {
    fun trackTravelExtras(
        eventName: String,
        analytics: AnalyticsTracker,
        isTripTypeOneWay: Boolean,
        isShortHaul: Boolean,
        route: String,
        passengerNumbers: String,
    ) {
        val analyticsBundle = Bundle()
        AnalyticsUtils.addScreenName(analyticsBundle, "BKNG_TravelExtras")
        AnalyticsUtils.addClickElement(analyticsBundle, eventName)
        AnalyticsUtils.addTripType(analyticsBundle, isTripTypeOneWay)
        AnalyticsUtils.addHaulType(analyticsBundle, isShortHaul)
        AnalyticsUtils.formatAndAddRouteType(analyticsBundle, route, isTripTypeOneWay)
        AnalyticsUtils.addPassengerString(analyticsBundle, passengerNumbers)
        AnalyticsUtils.addFlowFromAnalyticsExtraCache(analyticsBundle)
        if (AnalyticsUtils.isMakeFlow(analyticsBundle)) {
            analytics.logEvent("click_tracker", analyticsBundle)
        }
    }
}
