/*
 * Reports a payment with a normalized payment type and a fare type pair. The pair is built from a
 * journey assembled out of the booked flight's airports, dates, passenger numbers and journey fare
 * types.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.TripType
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.trips.model.CoreJourneyData
import java.util.Date

data class PaymentEventHandler(val bookFlight: BookFlight) : AnalyticsEvent(false) {

    override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)

        val paymentType: String
        // "Discover Card" in any letter case becomes DISCOVERCARD. Any other non-null type passes
        // through unchanged, and null becomes an empty string.
        if (bookFlight.paymentType != null
            && bookFlight.paymentType.equals("Discover Card", ignoreCase = true)
        ) {
            paymentType = "DISCOVERCARD"
        } else if (bookFlight.paymentType != null) {
            paymentType = bookFlight.paymentType
        } else {
            paymentType = ""
        }

        params["paymentType"] = paymentType

        // Both times go through Date(long), so they are taken as epoch milliseconds.
        val journeyData = CoreJourneyData.Builder(
            bookFlight.sourceAirportCode, bookFlight.destinationAirportCode,
            Date(bookFlight.departureDateTime), Date(bookFlight.arrivalDateTime),
            bookFlight.passengerNumbers
        )

        // One journey gives a one-way trip with only an outbound fare type. Two or more make it a
        // return with the second journey's fare type, and none leaves trip and fare types unset.
        if (bookFlight.airJourneys.isNotEmpty()) {
            journeyData.outboundFareType(bookFlight.airJourneys[0].fareType.code)
            journeyData.tripType(TripType.ONEWAY.code)
            if (bookFlight.airJourneys.size > 1) {
                journeyData.inboundFareType(bookFlight.airJourneys[1].fareType.code)
                journeyData.tripType(TripType.RETURN.code)
            }
        }
        params["fareTypePair"] =
            AnalyticsParams.buildFareTypePair(journeyData.build())
    }
}
