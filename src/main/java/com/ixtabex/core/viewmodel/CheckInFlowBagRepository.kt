/*
 * Supplies the check-in flow's bag data from a BookFlight. Passengers grouped by flight and the
 * booking's carry-on options are each loaded once in init into LiveData. sendBags completes
 * through its callback straight away.
 */
package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtabex.core.network.base.BookingService
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger

class CheckInFlowBagRepository(bookFlight: BookFlight, api: BookingService) :
    BaseBagRepository(bookFlight, api), BagRepository2 {

    private val passengersData = MutableLiveData<Map<String, List<Passenger>>>()
    private val carryOnBagsData = MutableLiveData<CarryOnBagOptions>()

    init {
        val passengersMap = hashMapOf<String, MutableList<Passenger>>()
        bookFlight.selectedPassengersForCheckIn
            .forEach { passengerCheckInSelectMap ->
                val flightRph = passengerCheckInSelectMap.journey.rph
                // Every flight selected for check-in gets a list, even when all of its passengers
                // are infants and are left out; the interactor skips such an empty list.
                val passengers =
                    passengersMap[flightRph] ?: (mutableListOf<Passenger>().also { passengersMap[flightRph] = it })
                if (passengerCheckInSelectMap.passenger.type != TypePassenger.INFANT) {
                    passengers.add(passengerCheckInSelectMap.passenger)
                }
            }
        // Both values are set synchronously in init, so observers receive them as soon as they
        // subscribe.
        passengersData.value = passengersMap
        carryOnBagsData.value = bookFlight.carryOnBagOptions
    }

    override fun getPassengers(): LiveData<Map<String, List<Passenger>>> = passengersData

    override fun getCarryOnBags(): LiveData<CarryOnBagOptions> =
        carryOnBagsData

    override fun sendBags(
        checkedBags: Map<BagIdentifier, Bag?>,
        priorityBoarding: Map<Pair<String, String>, AddedPriorityBoarding?>,
        splitByFlight: Boolean,
        callback: ServiceLoadListener<String>,
    ) {
        // Finishes immediately through onLoadDataFinish; no request goes through the api here.
        callback.onLoadDataFinish("")
    }
}
