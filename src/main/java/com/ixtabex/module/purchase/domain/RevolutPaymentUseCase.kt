/*
 * Wraps one Revolut payment creation in a cold flow that emits Loading, then either Success with
 * the returned token and id, or Error with any thrown exception.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.module.common.Resource
import com.ixtabex.module.purchase.model.AviosPaymentInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

/**
 * This method code is passed to the repository for every payment made here, so callers cannot
 * choose another.
 */
const val PAYMENT_METHOD_REVOLUT = "PCRV"

class RevolutPaymentUseCase @Inject constructor(
    private val paymentRepository: RevolutPaymentRepository
) {

    suspend operator fun invoke(
        aviosPaymentInfo: AviosPaymentInfo?,
        amount: Float,
        currency: String,
        flowMode: String
    ) = flow<Resource<RevolutPaymentStatus.Complete>> {
        emit(Resource.Loading)
        try {
            val revolutResponse =
                paymentRepository.createPayment(
                    aviosPaymentInfo,
                    amount,
                    currency,
                    PAYMENT_METHOD_REVOLUT,
                    flowMode
                )
            emit(
                Resource.Success(
                    RevolutPaymentStatus.Complete(
                        revolutResponse.paymentToken,
                        revolutResponse.paymentId
                    )
                )
            )
        } catch (error: Exception) {
            emit(Resource.Error(error))
        }
    }
}
