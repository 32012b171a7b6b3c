/*
 * Turns a reservation request into a flow of Loading, then Success with the created reservation or
 * Error with the caught exception.
 */
package com.ixtabex.module.common.domain.usecase

import com.ixtabex.module.common.Resource
import com.ixtabex.module.purchase.domain.RevolutPaymentRepository
import com.ixtabex.module.purchase.model.RevolutReservationData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RevolutReservationUseCase @Inject constructor(
    private val paymentRepository: RevolutPaymentRepository,
) {
    /**
     * The flow is cold, so each collection makes a new reservation and starts with Loading.
     */
    operator fun invoke(): Flow<Resource<RevolutReservationData>> = flow {
        emit(Resource.Loading)
        try {
            val data = paymentRepository.createReservation()
            // The payment state is cleared on success and on failure alike
            paymentRepository.resetPayment()
            emit(Resource.Success(data))
        } catch (e: Exception) {
            // Reached when creation or reset throws; reset runs here before the error is emitted.
            paymentRepository.resetPayment()
            emit(Resource.Error(e))
        }
    }
}
