/*
 * Fetches payment options for an airport, either the repository's defaults directly or as a Flow
 * that emits Loading, then the fetched list or the caught exception. The booking flow mode picks
 * which payment request type the repository is asked for: CHANGE uses applicable methods, every
 * other mode uses plain payment methods.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.module.common.Resource
import com.ixtabex.module.purchase.presentation.BookingFlowMode
import com.ixtabex.network.base.PaymentRequestType
import com.ixtabex.network.model.purchase.PaymentOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class PaymentOptionsUseCase @Inject constructor(
    private val repository: PaymentMethodsRepository
) {
    suspend fun getDefaultPaymentOptions(): List<PaymentOption>? =
        repository.defaultPaymentOptions()

    operator fun invoke(
        airportCode: String,
        bookingFlowMode: BookingFlowMode
    ): Flow<Resource<List<PaymentOption>>> = flow {
        // Loading is emitted before any repository call, so collectors see it first even when the
        // fetch then fails and Error follows.
        emit(Resource.Loading)
        try {
            val type = when (bookingFlowMode) {
                BookingFlowMode.MAKE, BookingFlowMode.ADD_BAGS, BookingFlowMode.ADD_SEATS ->
                    PaymentRequestType.PaymentMethods
                BookingFlowMode.CHANGE -> PaymentRequestType.ApplicablePaymentMethods
            }
            val result = repository.getPaymentMethods(airportCode, type)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
