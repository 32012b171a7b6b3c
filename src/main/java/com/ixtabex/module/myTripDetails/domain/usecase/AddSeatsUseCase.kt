/*
 * Builds a flow that loads a booking's dashboard, checks from the travel essentials whether seat
 * selection is offered, then fetches the trips summary. It emits Loading first and then exactly
 * one Success or Error. The three repository calls run in this order inside one try, so a throw
 * from any of them becomes an Error and skips the rest.
 */
package com.ixtabex.module.myTripDetails.domain.usecase

import com.ixtabex.module.common.Resource
import com.ixtabex.module.myTripDetails.domain.repository.ManageDashboardRepository
import com.ixtabex.module.myTripDetails.domain.repository.ManageEssentialRepository
import com.ixtabex.module.purchase.domain.ReservationRepository
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class AddSeatsUseCase @Inject constructor(
    private val manageDashboardRepository: ManageDashboardRepository,
    private val manageEssentialRepository: ManageEssentialRepository,
    private val reservationRepository: ReservationRepository,
) {
    operator fun invoke(surname: String, pnr: String): Flow<Resource<AddSeatsData>> =
        flow {
            emit(Resource.Loading)
            try {
                // The return value is unused. The call runs before the essentials are read, and a
                // throw here skips every later step.
                manageDashboardRepository.executeManageDashboard(surname, pnr)

                val datum = manageEssentialRepository.getTravelEssentials()
                if (!datum.isSeatSelectionAvailable) {
                    // When seat selection is off, the flow emits an Error wrapping a default
                    // ServiceError and ends without fetching the trips summary.
                    emit(Resource.Error(ServiceErrorException(ServiceError())))
                    return@flow
                }
                val tripsSummary = reservationRepository.getTripsSummary()
                emit(
                    Resource.Success(
                        AddSeatsData(
                            datum = datum,
                            tripsSummary = tripsSummary
                        )
                    )
                )
            } catch (e: Exception) {
                emit(Resource.Error(e))
            }
        }
}
