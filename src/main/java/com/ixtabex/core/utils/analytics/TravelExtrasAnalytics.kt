package com.ixtabex.core.utils.analytics

import android.os.Bundle
import com.ixtabex.module.common.AnalyticsUtils
import com.ixtabex.search.model.fixed.PassengerNumbers

/**
 * Travel extras click events; each is sent as "click_tracker" under the "BKNG_TravelExtras" screen
 * name, and only while in the make flow.
 */
object TravelExtrasAnalytics {

    /**
     * Construct and trigger analytics for travel extras
     *
     * @param isRoundTrip    is round trip flow
     * @param isLongHaul     is long haul flight
     * @param passengerNumbers passenger numbers
     */
    @JvmStatic
    fun trackTravelExtrasDefault(
        analytics: AnalyticsTracker,
        isRoundTrip: Boolean,
        isLongHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers
    ) {
        // Every call builds a fresh bundle, so nothing carries over between clicks.
        val bundle = Bundle()
        AnalyticsUtils.addScreenName(bundle, "BKNG_TravelExtras")
        AnalyticsUtils.addClickElement(bundle, "travelExtras_continueBtn")

        AnalyticsUtils.addTripType(bundle, isRoundTrip)
        AnalyticsUtils.addHaulType(bundle, isLongHaul)
        AnalyticsUtils.addRouteType(bundle, isRoundTrip, originCode, destinationCode)
        AnalyticsUtils.addPassenger(bundle, passengerNumbers)

        AnalyticsUtils.addFlowFromAnalyticsExtraCache(bundle)
        // The flow is copied in from the extras cache first because the make-flow check reads it
        // from this bundle; events outside that flow are dropped after the bundle is built.
        if (!AnalyticsUtils.isMakeFlow(bundle)) return
        // Send bundle
        analytics.logEvent("click_tracker", bundle)
    }

    /**
     * Construct and trigger analytics for travel extras on tapping generic journey based component.
     *
     * @param isRoundTrip    is round trip flow
     * @param isLongHaul     is long haul flight
     * @param passengerNumbers passenger numbers
     * @param eventName event name
     */
    @JvmStatic
    fun trackTravelExtrasRouted(
        eventName: String,
        analytics: AnalyticsTracker,
        isRoundTrip: Boolean,
        isLongHaul: Boolean,
        route: String,
        passengerNumbers: String
    ) {
        val bundle = Bundle()
        AnalyticsUtils.addScreenName(bundle, "BKNG_TravelExtras")
        AnalyticsUtils.addClickElement(bundle, eventName)
        AnalyticsUtils.addTripType(bundle, isRoundTrip)
        AnalyticsUtils.addHaulType(bundle, isLongHaul)

        // The route arrives already joined as one string, so it goes through formatting instead of
        // being built from origin and destination codes.
        AnalyticsUtils.formatAndAddRouteType(bundle, route, isRoundTrip)
        // Passenger numbers arrive here as a preformatted string rather than a PassengerNumbers
        // object.
        AnalyticsUtils.addPassengerString(bundle, passengerNumbers)

        AnalyticsUtils.addFlowFromAnalyticsExtraCache(bundle)
        // Same rule as the default continue event: the flow cache must be applied before this
        // check or it cannot pass.
        if (!AnalyticsUtils.isMakeFlow(bundle)) return
        // Send bundle
        analytics.logEvent("click_tracker", bundle)
    }

    fun trackTravelExtrasClick(
        eventName: String,
        analytics: AnalyticsTracker,
        isRoundTrip: Boolean,
        isLongHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers
    ) {
        val bundle = Bundle()
        AnalyticsUtils.addScreenName(bundle, "BKNG_TravelExtras")
        AnalyticsUtils.addClickElement(bundle, eventName)
        AnalyticsUtils.addTripType(bundle, isRoundTrip)
        AnalyticsUtils.addHaulType(bundle, isLongHaul)
        AnalyticsUtils.addRouteType(bundle, isRoundTrip, originCode, destinationCode)
        AnalyticsUtils.addPassenger(bundle, passengerNumbers)

        AnalyticsUtils.addFlowFromAnalyticsExtraCache(bundle)

        // Skips logging unless the cached flow marks this as the make flow.
        if (!AnalyticsUtils.isMakeFlow(bundle)) return
        // Send bundle
        analytics.logEvent("click_tracker", bundle)
    }
}
