/*
 * Sends click_tracker events for the lounge access booking screen, with one function for each
 * action: terms link, done button, passenger removed and passenger added. Each function builds a
 * Bundle through AnalyticsUtils helpers with the fixed screen name BKNG_LoungeAccess and the trip,
 * haul, route, passenger and cached flow fields. It then logs the bundle only when
 * AnalyticsUtils.isMakeFlow accepts it. The object keeps no state, so the calls need no particular
 * order.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle
import com.ixtabex.module.common.AnalyticsUtils
import com.ixtabex.search.model.fixed.PassengerNumbers

object LoungeAccessTracker {
    fun trackLoungeTerms(
        analytics: AnalyticsTracker,
        city: String,
        isTripTypeOneWay: Boolean,
        isShortHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers,
    ) {
        // Each call creates its own Bundle, so fields are never shared between events.
        val analyticsBundle = Bundle().apply {
            // The city goes into the click element unchanged, e.g. city "Paris" gives
            // loungeAccess_Paris_terms&CondLink.
            AnalyticsUtils.addClickElement(
                this,
                String.format("loungeAccess_%s_terms&CondLink", city)
            )
            AnalyticsUtils.addScreenName(this, "BKNG_LoungeAccess")
            AnalyticsUtils.addTripType(this, isTripTypeOneWay)
            AnalyticsUtils.addHaulType(this, isShortHaul)
            AnalyticsUtils.addRouteType(this, isTripTypeOneWay, originCode, destinationCode)
            // As in the other trackers here, the flow from the extra cache is added before the
            // isMakeFlow check.
            AnalyticsUtils.addPassenger(this, passengerNumbers)
            AnalyticsUtils.addFlowFromAnalyticsExtraCache(this)
        }

        // When isMakeFlow returns false, the bundle is dropped and nothing reaches the tracker.
        if (AnalyticsUtils.isMakeFlow(analyticsBundle)) {
            analytics.logEvent("click_tracker", analyticsBundle)
        }
    }

    fun trackLoungeDone(
        analytics: AnalyticsTracker,
        city: String,
        isTripTypeOneWay: Boolean,
        isShortHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers,
    ) {
        val analyticsBundle = Bundle().apply {
            // This uses the same field set as trackLoungeTerms; only the click element suffix
            // differs (doneBtn).
            AnalyticsUtils.addClickElement(
                this,
                String.format("loungeAccess_%s_doneBtn", city)
            )
            AnalyticsUtils.addScreenName(this, "BKNG_LoungeAccess")
            AnalyticsUtils.addTripType(this, isTripTypeOneWay)
            AnalyticsUtils.addHaulType(this, isShortHaul)
            AnalyticsUtils.addRouteType(this, isTripTypeOneWay, originCode, destinationCode)
            AnalyticsUtils.addPassenger(this, passengerNumbers)
            AnalyticsUtils.addFlowFromAnalyticsExtraCache(this)
        }

        if (AnalyticsUtils.isMakeFlow(analyticsBundle)) {
            analytics.logEvent("click_tracker", analyticsBundle)
        }
    }

    fun trackLoungePaxRemoved(
        analytics: AnalyticsTracker,
        city: String,
        isTripTypeOneWay: Boolean,
        isShortHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers,
        passengerIndex: String,
    ) {
        val analyticsBundle = Bundle()
        // passengerIndex is zero-based and is parsed with toInt, which throws
        // NumberFormatException for non-numeric text. Adding one gives the label: "0" gives pax1
        // and "5" gives pax6. "6" (7) and "-1" (0) fall outside 1..6 and give paxN, e.g.
        // lounge_Paris_paxN_remove.
        val clickElement = if (passengerIndex.toInt() + 1 in 1..6) {
            String.format("lounge_%s_pax%s_remove", city, (passengerIndex.toInt() + 1).toString())
        } else {
            String.format("lounge_%s_pax%s_remove", city, "N")
        }

        // apply returns the same Bundle, so bundle and analyticsBundle are one object.
        val bundle = analyticsBundle.apply {
            AnalyticsUtils.addScreenName(this, "BKNG_LoungeAccess")
            AnalyticsUtils.addClickElement(this, clickElement)
            AnalyticsUtils.addTripType(this, isTripTypeOneWay)
            AnalyticsUtils.addHaulType(this, isShortHaul)
            AnalyticsUtils.addRouteType(this, isTripTypeOneWay, originCode, destinationCode)
            AnalyticsUtils.addPassenger(this, passengerNumbers)
            AnalyticsUtils.addFlowFromAnalyticsExtraCache(this)
        }

        if (AnalyticsUtils.isMakeFlow(bundle)) {
            analytics.logEvent("click_tracker", bundle)
        }
    }


    fun trackLoungePaxAdded(
        analytics: AnalyticsTracker,
        city: String,
        isTripTypeOneWay: Boolean,
        isShortHaul: Boolean,
        originCode: String,
        destinationCode: String,
        passengerNumbers: PassengerNumbers,
        passengerIndex: String,
    ) {
        val analyticsBundle = Bundle()
        // This is the same 1..6 mapping as trackLoungePaxRemoved with an _add suffix, e.g. index
        // "2" gives lounge_Paris_pax3_add.
        val clickElement = if (passengerIndex.toInt() + 1 in 1..6) {
            String.format("lounge_%s_pax%s_add", city, (passengerIndex.toInt() + 1).toString())
        } else {
            String.format("lounge_%s_pax%s_add", city, "N")
        }

        val bundle = analyticsBundle.apply {
            AnalyticsUtils.addScreenName(this, "BKNG_LoungeAccess")
            AnalyticsUtils.addClickElement(this, clickElement)
            AnalyticsUtils.addTripType(this, isTripTypeOneWay)
            AnalyticsUtils.addHaulType(this, isShortHaul)
            AnalyticsUtils.addRouteType(this, isTripTypeOneWay, originCode, destinationCode)
            AnalyticsUtils.addPassenger(this, passengerNumbers)
            AnalyticsUtils.addFlowFromAnalyticsExtraCache(this)
        }

        if (AnalyticsUtils.isMakeFlow(bundle)) {
            analytics.logEvent("click_tracker", bundle)
        }
    }
}
