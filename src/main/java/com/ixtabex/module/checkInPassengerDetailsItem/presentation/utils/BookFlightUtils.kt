/*
 * Derives check-in values from a booked flight, which it reads without changing. It produces a
 * dialling code from the first departure airport's country, a string map of query parameters
 * describing the passengers and one flight segment, and the first journey's departure time in
 * milliseconds. The methods are independent; they share only the parameter key constants in the
 * companion object.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils

import com.ixtabex.core.model.Country
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger

import javax.inject.Inject

/**
 * Holds no state, so one injected instance can serve any number of bookings.
 */
class BookFlightUtils @Inject constructor() {

    fun getPhoneCode(bookFlight: BookFlight): String? {
        val airportCodes = CountryUtils.instance().getAirportCountryCodes()
        val spinnerDefault = Country.IRELAND.code
        // Ireland's code is used when there is no first journey or it has no segments; otherwise
        // the first segment's source airport code is looked up in the airport-to-country table.
        val accessCode =
            if (bookFlight.airJourneys.size > 0 && bookFlight.airJourneys[0].airsegments.size > 0)
                airportCodes[bookFlight.airJourneys[0].airsegments[0].sourceAirportCode]
            else spinnerDefault
        return Country.getPhoneCodeByCountry(accessCode)
    }

    fun generateUctUrlParams(bookFlight: BookFlight, countryCode: String): MutableMap<String, String> {
        // Passengers are gathered in a HashSet so that one passenger selected on several journeys
        // counts once; for example, three selections covering two distinct passengers give noOfPax
        // 2.
        val passengerSet: MutableSet<Passenger> = HashSet()
        for (passengerToJourney in bookFlight.selectedPassengersForCheckIn) {
            val passenger = passengerToJourney.passenger
            passengerSet.add(passenger)
        }
        var airSegment: Airsegment? = null
        val resultMap: MutableMap<String, String> = HashMap<String, String>()

        resultMap[KEY_PNR] = bookFlight.pnr
        resultMap[KEY_NO_OF_PAX] = passengerSet.size.toString() + ""
        val journeys: List<AirJourney> = bookFlight.airJourneys
        // First segment arriving in the requested country
        outer@for (currentAirJourney in journeys) {
            val airSegments: List<Airsegment> = currentAirJourney.airsegments
            for (currentSegment in airSegments) {
                // Journeys and their segments are scanned in order, and the labelled break leaves
                // both loops at the first match, so a later segment into the same country is
                // ignored.
                if (countryCode == currentSegment.destinationAirportCountryCode) {
                    airSegment = currentSegment
                    break@outer
                }
            }
        }

        // When no segment arrives in countryCode, the map holds only PNR and noOfPax.
        if (airSegment != null) {
            val airJourneys: List<AirJourney> = bookFlight.airJourneys
            val airlineCode = airSegment.operatingAirLineCode
            resultMap[KEY_AIRLINE_CODE] = airlineCode
            val flightNumber = airSegment.flightNumber
            resultMap[KEY_FLIGHT_NUMBER] = flightNumber
            val departure = airSegment.departDate
            // A departure date that cannot be reformatted is stored as an empty string rather than
            // left out.
            resultMap[KEY_DEP_DATE] = DateUtils.reformatServiceDate(departure).orEmpty()
            val departDateTime = airSegment.departDateTime
            val schedDepTime = DateUtils.formatServiceTime(departDateTime)
            resultMap[KEY_DEP_TIME] = schedDepTime
            val depAirport = airSegment.sourceAirportCode
            resultMap[KEY_DEP_AIRPORT] = depAirport
            val arrival = airSegment.destinationAirportCode
            resultMap[KEY_ARR_AIRPORT] = arrival
        }

        return resultMap
    }

    fun getNearestDepart(bookFlight: BookFlight): Long {
        // Only the first journey is read, so airJourneys must not be empty; a departDateTime of 0
        // counts as unset and is replaced by the first segment's departDate parsed as an ISO
        // date-time.
        var departureTime = bookFlight.airJourneys.get(0).departDateTime
        if (departureTime == 0L && bookFlight.airJourneys.get(0).airsegments != null) {
            if (!bookFlight.airJourneys.get(0).airsegments.isEmpty() && bookFlight.airJourneys
                    .get(0).airsegments[0] != null
            ) {
                departureTime = DateUtils.parseIsoDateTimeMillis(bookFlight.airJourneys.get(0).airsegments.get(
                    0
                ).departDate)
            }
        }
        return departureTime
    }

    companion object {
        private const val KEY_PNR = "PNR"
        private const val KEY_NO_OF_PAX = "noOfPax"
        private const val KEY_AIRLINE_CODE = "airlineCode"
        private const val KEY_FLIGHT_NUMBER = "flightNo"
        private const val KEY_DEP_DATE = "depDate"
        private const val KEY_DEP_TIME = "schedDepTime"
        private const val KEY_DEP_AIRPORT = "depAirport"
        private const val KEY_ARR_AIRPORT = "arrAirport"
    }
}
