/*
 * Supplies payment options for check-in: a direct fallback list from the repository, and a flow
 * that emits Loading, then either Success with the check-in methods or Error with the caught
 * exception.
 */
package com.ixtabex.module.checkInPurchase.domain

import com.ixtabex.module.common.Resource
import com.ixtabex.module.purchase.domain.PaymentMethodsRepository
import com.ixtabex.network.model.purchase.PaymentOption
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for getting payment types
 */
class GetPaymentTypesUseCase @Inject constructor(
    private val repository: PaymentMethodsRepository
) {

    suspend fun getDefaultPaymentOptions(): List<PaymentOption> {
        return repository.defaultPaymentOptions()
    }
    /**
     * An exception from the repository becomes an Error resource instead of ending the flow.
     */
    operator fun invoke(): Flow<Resource<List<PaymentOption>>> = flow {
        emit(Resource.Loading)

        try {
            val paymentOptions = repository.getCheckInPaymentMethods()
            emit(Resource.Success(paymentOptions.toList()))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
