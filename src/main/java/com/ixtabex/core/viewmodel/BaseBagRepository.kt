/*
 * Exposes a booking's journeys, currency symbol, bag items and GDS flag as LiveData seeded once
 * from the BookFlight, and writes bag and priority-boarding choices onto passenger objects in
 * place. applyBagSelections finds each passenger through the passengers map by flight rph and
 * passenger rph, finds the journey by its rph, and replaces that passenger's entry for the
 * journey. Priority boarding is applied after bags in the same call.
 */
package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtabex.core.network.base.BookingService
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Bag
import com.ixtabex.search.model.BagItemHolder
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger

abstract class BaseBagRepository protected constructor(
    protected val bookFlight: BookFlight,
    protected val api: BookingService
) : BagRepository {

    private val airJourneysLive = MutableLiveData<List<AirJourney>>()
    private val currencyLive = MutableLiveData<String>()
    private val bagItemsLive = MutableLiveData<List<BagItemHolder>>()

    override fun getAirJourneys(): LiveData<List<AirJourney>> = airJourneysLive
    override fun getBagItems(): LiveData<List<BagItemHolder>> = bagItemsLive
    override fun getCurrency(): LiveData<String> = currencyLive

    private val gdsLive = MutableLiveData<Boolean?>()
    override fun isGDS(): LiveData<Boolean?> = gdsLive

    /**
     * Uses setValue, so the repository must be constructed on the main thread.
     */
    init {
        airJourneysLive.value = bookFlight.airJourneys
        currencyLive.value = PriceUtils.resolveCurrencySymbol(bookFlight.currencyCode)
        bagItemsLive.value = bookFlight.bagItemHolders
        gdsLive.value = bookFlight.isGDS
    }

    override fun applyBagSelections(
        checkedBags: Map<BagIdentifier, Bag?>,
        priorityBoarding: Map<Pair<String, String>, AddedPriorityBoarding?>,
        singleBag: Boolean
    ) {
        // Journeys keyed by rph; BagIdentifier.flightRph and priority boarding keys are looked up
        // against these.
        val airSegments = bookFlight.airJourneys.associateBy { it.rph }

        // Per-flight mode: each key names one flight and one passenger, and an entry whose
        // passenger or journey is not found is skipped.
        if (singleBag) {
            checkedBags.forEach { (bagId, bag) ->
                val flightRph = bagId.flightRph
                val passengerRph = bagId.passengerRph
                val passenger = passengers.value?.get(flightRph)
                    ?.firstOrNull { it.rph == passengerRph }

                val airJourney = airSegments[flightRph]
                if (passenger != null && airJourney != null) {
                    // Removing before adding lets a null bag clear that journey's selection rather
                    // than keep the previous one.
                    passenger.bags.remove(airJourney)
                    bag?.let { passenger.addBag(airJourney, it) }
                }
            }
        } else {
            // Same bag selection applied to every journey of the passenger
            val allPassengers =
                passengers.value?.values?.flatten()?.toSet()
            // Here the key's flightRph is ignored and the bag goes on every journey. If a
            // passenger has several keys, the one iterated last wins: (F1,P1)->A then (F2,P1)->B
            // leaves B on both journeys.
            val airSegs = airJourneys.value
            allPassengers?.forEach { passenger ->
                checkedBags.forEach { (bagId, bag) ->
                    if (bagId.passengerRph == passenger.rph && airSegs != null) {
                        airSegs.forEach {
                            passenger.bags.remove(it)
                            bag?.let { b -> passenger.addBag(it, b) }
                        }
                    }
                }
            }
        }

        priorityBoarding.forEach { (key, added) ->
            val flightRph = key.first
            val passengerRph = key.second
            val passenger = passengers.value?.get(flightRph)
                ?.firstOrNull { it.rph == passengerRph }

            val airJourney = airSegments[flightRph]
            if (passenger != null && airJourney != null) {
                // A null value clears priority boarding for that passenger and journey.
                passenger.priorityBoarding.remove(airJourney)
                added?.let { passenger.priorityBoarding[airJourney] = it }
            }
        }
    }
}
