/*
 * Writes analytics event parameters into a Bundle the caller supplies, so one event is built by
 * calling several helpers on the same Bundle. Every add helper writes at most one String under a
 * fixed key, and a later write under the same key replaces an earlier one. This means the two
 * addHaulType overloads, or the route helpers, overwrite each other. The object holds no state of
 * its own. Only addFlowFromAnalyticsExtraCache reads outside state, from SearchAnalytics.flow, and
 * isMakeFlow reads back the value it stores.
 */
package com.ixtabex.module.common

import android.os.Bundle

import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.search.model.fixed.PassengerNumbers

import app.analytics.SearchAnalytics

object AnalyticsUtils {

    /**
     * Appends a fixed time suffix to the date exactly as given, without parsing it; a null date
     * leaves the bundle untouched.
     */
    fun addDepartureDate(bundle: Bundle, departureDate: String?) {
        if (departureDate != null) {
            bundle.putString("departureDateTime", "${departureDate}T00:00.00.000")
        }
    }

    fun addReturnDate(bundle: Bundle, returnDate: String?) {
        if (returnDate != null) {
            bundle.putString("returnDate", "${returnDate}T00:00.00.000")
        }
    }

    fun addTripType(bundle: Bundle, isSingleTrip: Boolean) {
        val tripType = if (isSingleTrip) {
            "ONEWAY"
        } else {
            "RETURN"
        }
        bundle.putString("tripType", tripType)
    }

    /**
     * Writes LH when CountryUtils treats the origin and destination country as a business route,
     * otherwise SH. A null country writes no haul key at all, unlike the Boolean overload below.
     */
    fun addHaulType(bundle: Bundle, originCode: String, toCountryAbb: String?) {
        if (toCountryAbb != null) {
            val cu = CountryUtils.getInstance()
            val haulType = if (cu.isBusinessRoute(
                    originCode, toCountryAbb
                )
            ) {
                "LH"
            } else {
                "SH"
            }
            bundle.putString("haul", haulType)
        }
    }

    fun addHaulType(bundle: Bundle, isBusiness: Boolean) {
        val haulType: String = if (isBusiness) {
            "LH"
        } else {
            "SH"
        }
        bundle.putString("haul", haulType)
    }

    fun addPassenger(bundle: Bundle, passengersNumbers: PassengerNumbers) {
        bundle.putString("passengers", passengersNumbers.toString())
    }

    fun addPassengerString(bundle: Bundle, passengersNumbers: String) {
        bundle.putString("passengers", passengersNumbers)
    }

    fun addAirportPair(bundle: Bundle, airportPair: String) {
        bundle.putString("airportPairL1", airportPair)
    }

    /**
     * A null toCountryAbb is interpolated as the text null. A return trip repeats the pair
     * reversed, e.g. ABC and XY give ABC-XY - XY-ABC.
     */
    fun addRouteType(bundle: Bundle, isOneWay: Boolean, originCode: String, toCountryAbb: String?) {
        if (isOneWay) {
            bundle.putString("route", "$originCode-$toCountryAbb")
        } else {
            bundle.putString(
                "route",
                originCode + "-" + toCountryAbb + " - " + toCountryAbb + "-" + originCode
            )
        }
    }

    fun formatAndAddRouteType(bundle: Bundle, route: String, isOneWay: Boolean) {
        // Only a route of exactly 6 characters is split into two 3-character halves. For example,
        // ABCDEF gives ABC-DEF, or ABC-DEF - DEF-ABC for a return; any other length is stored
        // unchanged.
        val formatedString: String = if (route.length == 6) {
            val fromCountryAbb = route.substring(0, 3)
            val toCountryAbb = route.substring(3, 6)
            if (isOneWay) {
                "$fromCountryAbb-$toCountryAbb"
            } else {
                "$fromCountryAbb-$toCountryAbb - $toCountryAbb-$fromCountryAbb"
            }
        } else {
            route
        }
        bundle.putString("route", formatedString)
    }

    /**
     * Unlike formatAndAddRouteType, there is no length check here: the route needs at least 6
     * characters, and anything after the sixth is dropped.
     */
    fun formatRouteType(route: String): String {
        val fromCountryAbb = route.substring(0, 3)
        val toCountryAbb = route.substring(3, 6)
        return "$fromCountryAbb-$toCountryAbb"
    }

    fun addScreenName(bundle: Bundle, screenValue: String = "BKNG_SearchFlights") {
        bundle.putString("screen", screenValue)
    }

    /**
     * Bundle keys are case-sensitive, so screen, Screen and screenName are three separate
     * parameters.
     */
    fun addScreenNameCapsFirst(bundle: Bundle, screenValue: String) {
        bundle.putString("Screen", screenValue)
    }

    fun addScreenKeyName(bundle: Bundle, screenValue: String) {
        bundle.putString("screenName", screenValue)
    }

    fun addPnr(bundle: Bundle, pnr: String) {
        bundle.putString("pnr", pnr)
    }

    fun addClickElement(bundle: Bundle, element: String) {
        bundle.putString("click_element", element)
    }

    fun addFareClass(bundle: Bundle, fareCategory: String) {
        bundle.putString("fare_class", fareCategory)
    }

    fun addCookieValue(bundle: Bundle, element: String) {
        bundle.putString("cookie_value", element)
    }

    fun addComponent(bundle: Bundle, component: String) {
        bundle.putString("Component", component)
    }

    fun addMessage(bundle: Bundle, message: String) {
        bundle.putString("Message", message)
    }

    fun addFlowFromAnalyticsExtraCache(bundle: Bundle) {
        bundle.putString("flow", SearchAnalytics.flow.flow)
    }

    fun isMakeFlow(bundle: Bundle): Boolean {
        val flow = bundle.get("flow")
        // True only when the flow key holds the exact string make, as written by
        // addFlowFromAnalyticsExtraCache; a missing key gives false.
        return flow != null && flow == "make"
    }
}
