/*
 * Builds a cold flow that emits Loading, then runs the dashboard call, the essentials fetch and
 * the trips-summary fetch in that order, and ends with either Success holding essentials and
 * summary or Error. The dashboard result is unused, but its call is ordered before the essentials
 * fetch.
 */
package com.ixtabex.module.myTripDetails.domain.usecase

import com.ixtabex.module.common.Resource
import com.ixtabex.module.myTripDetails.domain.repository.ManageDashboardRepository
import com.ixtabex.module.myTripDetails.domain.repository.ManageEssentialRepository
import com.ixtabex.module.purchase.domain.ReservationRepository
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.bags.Datum
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddBagsUseCase @Inject constructor(
    private val manageDashboardRepository: ManageDashboardRepository,
    private val manageEssentialRepository: ManageEssentialRepository,
    private val reservationRepository: ReservationRepository
) {

    operator fun invoke(surname: String, pnr: String): Flow<Resource<AddBagsData>> = flow {
        emit(Resource.Loading)
        try {
            manageDashboardRepository.executeManageDashboard(surname, pnr)
            val datum = manageEssentialRepository.getTravelEssentials()
            // Stops before the trips summary is fetched when no bags row exists, and emits an
            // error wrapping a default ServiceError.
            if (!bagsSelectionAvailable(datum)) {
                emit(Resource.Error(ServiceErrorException(ServiceError())))
                return@flow
            }
            val tripsSummary = reservationRepository.getTripsSummary()
            emit(Resource.Success(AddBagsData(datum = datum, tripsSummary = tripsSummary)))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }

    private fun bagsSelectionAvailable(essentials: Datum?): Boolean {
        // Null essentials or null rows give false; otherwise all rows are flattened, so a bags
        // entry in any row, such as the second of three, gives true.
        val rows = essentials?.rows ?: return false
        return rows.flatten().any { it.type == "bags" }
    }
}
