/*
 * Rebuilds prebooked sport equipment on the BookFlight's passengers from reservation data in two
 * passes. applySportEquipmentRequest creates a SportEquipment for each special service request and
 * stores it in the matching passenger's map, keyed by journey. applyPricing later finds that same
 * entry by passenger and journey RPH and attaches cost and product codes. Pricing for an entry
 * that no request created is ignored, so requests have to be applied first.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.core.utils.FlightSegmentHelper
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Priced
import com.ixtabex.network.model.SpecialServiceRequest
import com.ixtabex.network.model.SportEquipment
import com.ixtabex.network.model.make.Cost
import com.ixtabex.search.model.book.BookFlight
import regex.RegexPatterns
import java.util.Locale

internal object SportEquipmentConverter {

    /**
     * Only the first traveler reference and the first flight reference of the request are used. If
     * the passenger or its map is missing, the equipment is dropped, and an unmatched journey RPH
     * gives a null key.
     */
    fun applySportEquipmentRequest(sortSpecialRequest: SpecialServiceRequest, bookFlight: BookFlight) {
        if (!FlightSegmentHelper.isValidSpecialRequest(sortSpecialRequest)) {
            return
        }

        val rph = sortSpecialRequest.travelerRefNumberRPHLists[0] as String

        val passenger = ReservationPassengerConverter.findPassengerByRph(rph, bookFlight.passengers)
        val flightSegmentRPH = sortSpecialRequest.flightRefNumberRPHLists[0] as String
        val flightSegment = FlightSegmentHelper.findJourneyByRph(bookFlight, flightSegmentRPH)

        val sportEquipment = SportEquipment()

        // Group 2 of the pattern holds the sport name, and when the text does not match, typeSport
        // keeps its default.
        val matcher = RegexPatterns.SPORT_EQUIPMENT_PATTERN.matcher(sortSpecialRequest.text)
        if (matcher.matches()) {
            val sportName = matcher.group(2)
            sportEquipment.typeSport = normalizeSportName(sportName)
        }

        sportEquipment.isPrebooked = true

        if (passenger != null && passenger.sportEquipment != null) {
            passenger.sportEquipment[flightSegment] = sportEquipment
        }
    }

    fun applyPricing(priced: Priced, bookFlight: BookFlight) {
        val rph = priced.travelerRPH
        val passenger = ReservationPassengerConverter.findPassengerByRph(rph, bookFlight.passengers)

        val flightSegmentRPH = priced.flightSegmentRPH

        val flightSegment = findJourneyByRph(bookFlight, flightSegmentRPH)

        val sportEquipment = if (passenger != null && passenger.sportEquipment != null)
            passenger.sportEquipment[flightSegment]
        else
            null

        if (sportEquipment != null) {
            val cost = Cost()
            sportEquipment.cost = cost
            cost.setCost(
                priced.pricing.amount.toFloat(),
            )
            cost.currency = priced.pricing.pricingCurrency

            // Only the first product group and its first sub group are read.
            val productGroup =
                priced.serviceFamily.productGroups[0]
            sportEquipment.productGroup = productGroup.code.getCode()

            val subGroups = productGroup.subGroups
            if (subGroups.isNotEmpty() && subGroups[0] != null) {
                sportEquipment.additionalCode = subGroups[0].additionalCode
                sportEquipment.subGroup = subGroups[0].code
            }
            sportEquipment.isPrebooked = true
        }
    }

    /**
     * Drops everything from the first " prepaid" on and lowercases the rest. It then removes all
     * spaces from snow board and surf board names and maps golf bag to golf clubs before
     * title-casing. Example: "Snow Board Prepaid" becomes "snowboard" before
     * StringUtils.toTitleCase.
     */
    private fun normalizeSportName(sportName: String): String {
        var sport: String
        if (sportName.lowercase(Locale.US).contains(" prepaid")) {
            sport =
                sportName.substring(
                    0,
                    sportName.lowercase(Locale.US).indexOf(" prepaid"),
                ).lowercase(Locale.US)
        } else {
            sport = sportName.lowercase(Locale.US)
        }
        if (sport.contains("snow board")) {
            sport = sport.replace(" ".toRegex(), "")
        } else if (sport.contains("surf board")) {
            sport = sport.replace(" ".toRegex(), "")
        } else if (sport.contains("golf bag")) {
            sport = "golf clubs"
        }

        return StringUtils.toTitleCase(sport)
    }

    /**
     * Linear search by RPH that returns null when no journey matches, and that null then serves as
     * the map key.
     */
    private fun findJourneyByRph(flight: BookFlight, rph: String): AirJourney? {
        for (journey in flight.airJourneys) {
            if (journey.rph == rph) {
                return journey
            }
        }
        return null
    }
}
