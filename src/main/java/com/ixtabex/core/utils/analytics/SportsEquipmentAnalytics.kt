/*
 * Sends click_tracker events for the sports equipment screen. Each method fills a new Bundle with
 * the screen name, clicked element, trip, haul and route type and passenger counts. It then adds
 * the flow from the analytics extra cache. The event goes to the given AnalyticsTracker only when
 * AnalyticsUtils.isMakeFlow accepts the finished bundle, so the flow must be added before that
 * check.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle
import com.ixtabex.module.common.AnalyticsUtils
import com.ixtabex.search.model.fixed.PassengerNumbers

object SportsEquipmentAnalytics {

    @JvmStatic
    fun trackSportsEquipmentClick(
        element: String,
        analytics: AnalyticsTracker,
        isRoundTrip: Boolean,
        isLongHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers
    ) {
        val bundle = Bundle()
        AnalyticsUtils.addScreenName(bundle, "BKNG_SportsEquipment")
        AnalyticsUtils.addClickElement(bundle, element)

        AnalyticsUtils.addTripType(bundle, isRoundTrip)
        AnalyticsUtils.addHaulType(bundle, isLongHaul)
        AnalyticsUtils.addRouteType(bundle, isRoundTrip, originCode, destinationCode)
        AnalyticsUtils.addPassenger(bundle, passengerNumbers)

        AnalyticsUtils.addFlowFromAnalyticsExtraCache(bundle)
        // When isMakeFlow returns false the method returns and nothing is logged.
        if (!AnalyticsUtils.isMakeFlow(bundle)) return
        // Send bundle
        analytics.logEvent("click_tracker", bundle)
    }

    @JvmStatic
    fun trackSportsEquipmentPaxSelector(
        analytics: AnalyticsTracker,
        isRoundTrip: Boolean,
        isLongHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers,
        index: Int
    ) {

        val bundle = Bundle()
        // The zero-based index becomes a one-based selector number. Index 0 gives
        // sportsEquipment_pax1Selector and index 5 gives sportsEquipment_pax6Selector. Any other
        // index uses the string with %s left in it.
        val passengerSelectorIndex = index + 1
        val component = if (passengerSelectorIndex in 1..6) {
            "sportsEquipment_pax${passengerSelectorIndex}Selector"
        } else {
            "sportsEquipment_pax%sSelector"
        }

        AnalyticsUtils.addScreenName(bundle, "BKNG_SportsEquipment")
        AnalyticsUtils.addClickElement(bundle, component)

        AnalyticsUtils.addTripType(bundle, isRoundTrip)
        AnalyticsUtils.addHaulType(bundle, isLongHaul)
        AnalyticsUtils.addRouteType(bundle, isRoundTrip, originCode, destinationCode)
        AnalyticsUtils.addPassenger(bundle, passengerNumbers)

        AnalyticsUtils.addFlowFromAnalyticsExtraCache(bundle)
        if (!AnalyticsUtils.isMakeFlow(bundle)) return
        // Send bundle
        analytics.logEvent("click_tracker", bundle)
    }
}
