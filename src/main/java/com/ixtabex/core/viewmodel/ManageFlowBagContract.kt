package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.network.base.ServiceError

/**
 * Bags of a booking being managed: after sending, the reservation is prepared from the trip
 * summary and the result comes back as an event (or an error).
 */
interface ManageFlowBagContract : MakeFlowBagRepository {
    val tripSummaryEvent: LiveData<SingleUseValue<TripSummary>>
    val error: LiveData<ServiceError>

    fun prepareReservation(tripSummary: TripSummary)
}
