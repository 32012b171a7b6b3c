/*
 * Builds and prices the lounge-access extras of a BookFlight. attachLoungeRequests groups special
 * service requests into one LoungeAccessExtra per flight reference. It creates and adds an extra
 * the first time a reference is seen and appends the matched passenger to it. computeLoungeCost
 * reads the passenger lists filled that way and splits the summed price evenly over all pre-booked
 * passengers.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.core.utils.PriceUtils
import android.text.TextUtils
import com.ixtabex.network.model.Priced
import com.ixtabex.network.model.SpecialServiceRequest
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.LoungeAccess
import com.ixtabex.search.model.details.LoungeAccessExtra
import com.ixtabex.search.model.details.Passenger

/**
 * This class contains bunch functions for pre book lounge access.
 */
object LoungeAccessSupport {

    /**
     * Initialize fields in [BookFlight] for lounge access.
     *
     * @param loengtRequests lounge access requests for getting info
     */
    @JvmStatic
    fun attachLoungeRequests(
        loengtRequests: List<SpecialServiceRequest>?,
        bookFlight: BookFlight
    ) {
        if (loengtRequests == null) {
            return
        }
        for (loungeSpecialServiceRequest in loengtRequests) {
            // Requests lacking traveler or flight reference lists, or a departure airport code,
            // are skipped. Only the first entry of each reference list is used.
            if (loungeSpecialServiceRequest == null ||
                loungeSpecialServiceRequest.travelerRefNumberRPHLists == null ||
                loungeSpecialServiceRequest.flightRefNumberRPHLists == null
            ) {
                continue
            }
            val originLocationCode =
                loungeSpecialServiceRequest.flightLeg?.departureAirport?.locationCode
                    ?: continue

            val passengerRph = loungeSpecialServiceRequest.travelerRefNumberRPHLists[0]
            val targetPassenger: Passenger? = ReservationPassengerConverter.findPassengerByRph(
                passengerRph,
                bookFlight.passengers
            )
            val airJourneyRph = loungeSpecialServiceRequest.flightRefNumberRPHLists[0]
            val targetLounge = bookFlight.loungeAccessExtras.find {
                !TextUtils.isEmpty(airJourneyRph) && airJourneyRph == it.rph
            } ?: LoungeAccessExtra(LoungeAccess()).apply {
                    this.rph = airJourneyRph
                    this.originLocationCode = originLocationCode
                    bookFlight.loungeAccessExtras.add(this)
                    loungeAccess.description = loungeSpecialServiceRequest.text
                }

            targetLounge.preBookedPassengerList.add(targetPassenger)
        }
    }

    /**
     * Compute cost for Lounge and save it in each lounge access extra of [bookFlight]
     *
     * @param priceds lounge costs
     */
    @JvmStatic
    fun computeLoungeCost(
        priceds: List<Priced>,
        bookFlight: BookFlight
    ) {
        // compute flat tax for each passenger
        var numberOfPassengers = 0
        for (loungAccessEntry in bookFlight.loungeAccessExtras) {
            numberOfPassengers += loungAccessEntry.preBookedPassengerList.size
        }

        // The currency ends up as that of the last priced entry, and an empty priceds list leaves
        // it null with a total of zero.
        var currency: String? = null
        var priced = 0f
        for (p in priceds) {
            priced += PriceUtils.parsePrice(p.pricing.amount)
            currency = p.pricing.pricingCurrency
        }

        // Example: priced amounts 30 and 20 with five pre-booked passengers give 10 per passenger.
        // Each extra's LoungeAccess is replaced by a new object holding only cost and currency, so
        // the description set in attachLoungeRequests is not carried over.
        val loungTax = priced / numberOfPassengers
        for (loungAccessEntry in bookFlight.loungeAccessExtras) {
            loungAccessEntry.loungeAccess = LoungeAccess().also {
                it.cost = loungTax
                it.currencyCode = currency
            }
        }
    }

}
