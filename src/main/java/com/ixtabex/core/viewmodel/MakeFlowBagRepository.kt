package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import com.ixtabex.core.model.TripSummary
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import com.ixtabex.network.model.travelextra.PriorityBoardingV2

/**
 * Bags of a booking being made or managed: the trip summary and the priority boarding offers are
 * loaded from the service.
 */
interface MakeFlowBagRepository : BagRepository {
    val tripSummary: LiveData<TripSummary>
    val tripSummaryResponse: LiveData<TripSummaryResponse>
    val priorityBoarding: LiveData<PriorityBoardingV2>
    val travelEssentials: LiveData<Datum?>
    val gdsFlag: LiveData<Boolean>

    fun initializePriorityBoarding()

    fun initializeTripSummary()

    /**
     * Takes the passengers again from the booking, and reloads priority boarding.
     */
    fun refreshPassengers()
}
