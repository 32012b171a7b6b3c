/*
 * Builds the parameters of a click_tracker analytics event for the BKNG_CarHire screen and logs
 * them. Both methods fill a fresh Bundle through the same run of AnalyticsUtils helpers: clicked
 * element, screen name, trip type, haul type, route, passengers and the flow taken from the
 * analytics extra cache. They differ only in how the click element is formed. In both, the event
 * reaches the tracker only when AnalyticsUtils.isMakeFlow accepts the finished bundle.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle
import com.ixtabex.module.common.AnalyticsUtils
import com.ixtabex.search.model.fixed.PassengerNumbers

object CarHireClickTracker {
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
            AnalyticsUtils.addScreenName(this, "BKNG_CarHire")
            AnalyticsUtils.addTripType(this, isReturn)
            AnalyticsUtils.addHaulType(this, isLongHaul)
            AnalyticsUtils.addRouteType(this, isReturn, originCode, destinationCode)
            AnalyticsUtils.addPassenger(this, passengerNumbers)
            AnalyticsUtils.addFlowFromAnalyticsExtraCache(this)
        }
        // When isMakeFlow rejects the bundle, the event is dropped without any error or return
        // value.
        if (AnalyticsUtils.isMakeFlow(params)) {
            analytics.logEvent("click_tracker", params)
        }
    }

    /**
     * Same as trackClick, except that element is a format pattern that option is put into.
     */
    fun trackClickWithOption(
        option: String,
        element: String,
        analytics: AnalyticsTracker,
        isReturn: Boolean,
        isLongHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers
    ) {
        val params = Bundle().apply {
            // For example, element "car_%s" with option "economy" gives "car_economy". A pattern
            // with no placeholder ignores option, because String.format does not use extra
            // arguments.
            AnalyticsUtils.addClickElement(this, String.format(element, option))
            AnalyticsUtils.addScreenName(this, "BKNG_CarHire")
            AnalyticsUtils.addTripType(this, isReturn)
            AnalyticsUtils.addHaulType(this, isLongHaul)
            AnalyticsUtils.addRouteType(this, isReturn, originCode, destinationCode)
            AnalyticsUtils.addPassenger(this, passengerNumbers)
            AnalyticsUtils.addFlowFromAnalyticsExtraCache(this)
        }
        if (AnalyticsUtils.isMakeFlow(params)) {
            analytics.logEvent("click_tracker", params)
        }
    }
}
