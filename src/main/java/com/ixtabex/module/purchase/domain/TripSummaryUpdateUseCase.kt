/*
 * Fetches the trips summary as a cold flow emitting Loading, then Success with the summary or
 * Error with any thrown exception.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.core.model.TripSummary
import com.ixtabex.module.common.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class TripSummaryUpdateUseCase @Inject constructor(
    private val reservationRepository: ReservationRepository
) {
    /**
     * This is not suspend, since the repository call runs only when the flow is collected.
     */
    operator fun invoke() = flow<Resource<TripSummary>> {
        emit(Resource.Loading)
        try {
            val result = reservationRepository.getTripsSummary()
            emit(Resource.Success(result))
        } catch (error: Exception) {
            emit(Resource.Error(error))
        }
    }
}
