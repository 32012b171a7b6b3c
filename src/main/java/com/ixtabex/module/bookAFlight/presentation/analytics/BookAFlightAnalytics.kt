/*
 * Builds and sends analytics events for the flight-booking search bar. Every method starts a fresh
 * Bundle, fills it through AnalyticsUtils helpers and ends with one logEvent call on the supplied
 * AnalyticsTracker under a fixed event name. The helpers add the screen name and trip type, and,
 * depending on the event, the haul type, route type, dates, fare class and passengers. The object
 * holds no state, so calls can be made in any order by any caller that owns a tracker. The
 * trip-type flag, codes and dates are all passed in by the caller rather than read from a screen.
 */
package com.ixtabex.module.bookAFlight.presentation.analytics

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.module.common.AnalyticsUtils
import com.ixtabex.search.model.fixed.PassengerNumbers

@StabilityInferred(parameters = 0)
object BookAFlightAnalytics {

    /**
     * Logged after origin and destination are swapped. destinationCode may be null and is handed
     * to the haul and route helpers as is, so those helpers decide what a missing destination
     * produces.
     */
    fun sendBookAFlightOriginDestinationCitySwapEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        originCode: String,
        destinationCode: String?
    ) {
        // A new Bundle per call keeps parameters from one event out of the next.
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)

        analytics.logEvent("booker_bar_origin_destination_city_swap", params)
    }

    fun sendBookAFlightSelectTripTypeEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)

        // The isOneWay flag picks the event name as well as the trip-type parameter: true logs the
        // one-way tab event and false the round-trip tab event.
        if (isOneWay) {
            analytics.logEvent("booker_bar_trip_type_one_way_tab", params)
        } else {
            analytics.logEvent("booker_bar_trip_type_round_tab", params)
        }

    }

    /**
     * The search button event carries the fullest parameter set. Unlike most methods here,
     * destination and departure date are non-null, while returnDate may still be null, as for a
     * one-way search.
     */
    fun sendBookerBarSearchFlightsBtnEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        fareCategory: String,
        originCode: String,
        destinationCode: String,
        departureDate: String,
        returnDate: String?,
        passengersNumbers: PassengerNumbers
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addFareClass(params, fareCategory)
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)
        AnalyticsUtils.addDepartureDate(params, departureDate)
        AnalyticsUtils.addReturnDate(params, returnDate)
        AnalyticsUtils.addPassenger(params, passengersNumbers)
        analytics.logEvent("booker_bar_search_flights_btn", params)
    }

    /**
     * Sent for the passenger selector; destination and both dates may be null and are passed to
     * the helpers unchanged.
     */
    fun sendBookAFlightSelectPassengerEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        originCode: String,
        destinationCode: String?,
        departureDate: String?,
        returnDate: String?,
        passengersNumbers: PassengerNumbers
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)
        AnalyticsUtils.addDepartureDate(params, departureDate)
        AnalyticsUtils.addReturnDate(params, returnDate)
        AnalyticsUtils.addPassenger(params, passengersNumbers)
        analytics.logEvent("booker_bar_passenger_tab", params)
    }

    /**
     * The date-selection event needs both airport codes non-null but records no dates; only trip
     * type, haul and route are added.
     */
    fun sendBookAFlightSelectDatesEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        originCode: String,
        destinationCode: String
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)

        analytics.logEvent("booker_bar_date_sel", params)
    }


    fun sendOpsMessagesEvent(
        analytics: AnalyticsTracker,
        message: String
    ) {
        val params = Bundle()
        // This event does not use AnalyticsUtils: screen, component and message are written under
        // literal keys, so its parameter names do not depend on the helpers.
        params.putString("Screen", "BKNG_SearchFlights")
        params.putString("Component", "Inline")
        params.putString("Message", message)
        analytics.logEvent("OpsMessage", params)
    }

    fun sendBookAFlightPartnerContinueEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        originCode: String,
        destinationCode: String?,
        operatorPair: String?
    ) {
        val params = Bundle()
        // An explicit screen name replaces the default used by most other events; the back event
        // below uses the same one.
        AnalyticsUtils.addScreenName(params, "BKNG_BookWithVueling")
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)
        // operatorPair is added only when present, so the key is absent rather than null when no
        // pair is given.
        if (operatorPair != null) {
            params.putString("operatorPair", operatorPair)
        }

        analytics.logEvent("booker_bar_partner_continueBtn", params)
    }

    fun sendBookAFlightPartnerBackEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        originCode: String,
        destinationCode: String?,
        operatorPair: String?
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params, "BKNG_BookWithVueling")
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)
        if (operatorPair != null) {
            params.putString("operatorPair", operatorPair)
        }

        analytics.logEvent("booker_bar_partner_back2SearchBtn", params)

    }

    /**
     * Same parameters as sendBookAFlightSelectPassengerEvent; only the event name differs, marking
     * the done button.
     */
    fun sendBookAFlightPassengerTypeDoneButtonEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        originCode: String,
        destinationCode: String?,
        departureDate: String?,
        returnDate: String?,
        passengersNumbers: PassengerNumbers
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)
        AnalyticsUtils.addDepartureDate(params, departureDate)
        AnalyticsUtils.addReturnDate(params, returnDate)
        AnalyticsUtils.addPassenger(params, passengersNumbers)

        analytics.logEvent("booker_bar_passengerType_done_btn", params)
    }

    fun sendBookAFlightSelectOriginAndDestinationEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        originCode: String?,
        destinationCode: String?
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)
        // A null destination means the origin event: only the screen name and trip type are sent.
        // Otherwise the destination event is logged, and haul and route are added only when
        // originCode is also non-null. For example, origin null with destination set logs the
        // destination event without haul or route.
        if (destinationCode == null) {
            analytics.logEvent("booker_bar_origin_sel", params)
        } else {
            if (originCode != null) {
                AnalyticsUtils.addHaulType(params, originCode, destinationCode)
                AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)
            }

            analytics.logEvent("booker_bar_destination_sel", params)
        }
    }

    /**
     * Fare-class selection and its done button in the next method send identical parameters and
     * differ only in event name.
     */
    fun sendBookAFlightFareClassEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        fareCategory: String,
        originCode: String,
        destinationCode: String?,
        departureDate: String?,
        returnDate: String?,
        passengersNumbers: PassengerNumbers
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addFareClass(params, fareCategory)
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)
        AnalyticsUtils.addDepartureDate(params, departureDate)
        AnalyticsUtils.addReturnDate(params, returnDate)
        AnalyticsUtils.addPassenger(params, passengersNumbers)

        analytics.logEvent("booker_bar_fare_class_sel", params)
    }

    fun sendBookAFlightFareClassDoneButtonEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        fareCategory: String,
        originCode: String,
        destinationCode: String?,
        departureDate: String?,
        returnDate: String?,
        passengersNumbers: PassengerNumbers
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addFareClass(params, fareCategory)
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)
        AnalyticsUtils.addDepartureDate(params, departureDate)
        AnalyticsUtils.addReturnDate(params, returnDate)
        AnalyticsUtils.addPassenger(params, passengersNumbers)

        analytics.logEvent("booker_bar_fare_class_done_btn", params)
    }

    /**
     * Calendar events require non-null dates. The departure event adds only the departure date,
     * while the return event below adds both dates.
     */
    fun sendBookAFlightDepartureDateCalendarEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        originCode: String,
        destinationCode: String,
        departureDate: String
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addDepartureDate(params, departureDate)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)

        analytics.logEvent("booker_bar_departure_date_calendar", params)
    }

    fun sendBookAFlightReturnDateCalendarEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean,
        originCode: String,
        destinationCode: String,
        departureDate: String,
        returnDate: String
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)
        AnalyticsUtils.addHaulType(params, originCode, destinationCode)
        AnalyticsUtils.addDepartureDate(params, departureDate)
        AnalyticsUtils.addRouteType(params, isOneWay, originCode, destinationCode)
        AnalyticsUtils.addReturnDate(params, returnDate)

        analytics.logEvent("booker_bar_return_date_calendar", params)
    }

    /**
     * isOneWay is passed through rather than derived from the swap direction, so the trip-type
     * parameter reflects whatever the caller supplies; the round-to-one-way method below works the
     * same way.
     */
    fun sendBookAFlightTripTypeOneWay2RoundSwapEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)

        analytics.logEvent("booker_bar_trip_type_oneway2round_swap", params)
    }

    fun sendBookAFlightTripTypeRound2OneWaySwapEvent(
        analytics: AnalyticsTracker,
        isOneWay: Boolean
    ) {
        val params = Bundle()
        AnalyticsUtils.addScreenName(params)
        AnalyticsUtils.addTripType(params, isOneWay)

        analytics.logEvent("booker_bar_trip_type_round2oneway_swap", params)
    }

}
