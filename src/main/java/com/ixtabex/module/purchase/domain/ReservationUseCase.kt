/*
 * Wraps reservation creation in a flow that emits Loading, then either Success(null) or an Error.
 * When both tokens are present, the purchase request is rewritten to carry tokens instead of raw
 * card data before it reaches ReservationRepository.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.module.common.Resource
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.utils.modeutils.Mode

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.flow

@Singleton
class ReservationUseCase @Inject constructor(
    private val reservationRepository: ReservationRepository
) {

    operator fun invoke(
        mode: Mode,
        purchaseRequest: PurchaseRequest,
        cardPaymentToken: String?,
        tokenizationToken: String?
    ) =
        flow<Resource<Nothing?>> {
            emit(Resource.Loading)

            try {
                // If either token is null, the request is sent unchanged.
                if (cardPaymentToken != null && tokenizationToken != null) {
                    reservationRepository.createReservation(
                        mode.toString(),
                        buildTokenizedPurchaseRequest(
                            purchaseRequest,
                            cardPaymentToken,
                            tokenizationToken
                        )
                    )
                } else {
                    reservationRepository.createReservation(mode.toString(), purchaseRequest)
                }
                emit(Resource.Success(null))
            } catch (e: Exception) {
                // A service error with this code is rewrapped as ThreeDsException with the server
                // message, so collectors can tell that authentication is required rather than
                // treating it as a general failure.
                if (e is ServiceErrorException && "strong.customer.authentication.required" == e.serviceError.code) {
                    emit(Resource.Error(ThreeDsException(e.serviceError.errorMsg)))
                } else {
                    emit(Resource.Error(e))
                }
            }
        }

    private fun buildTokenizedPurchaseRequest(
        purchaseRequest: PurchaseRequest,
        paymentToken: String,
        paymentAccountIdentifierToken: String
    ) = purchaseRequest.apply {
        this.paymentAccountIdentifierToken = paymentAccountIdentifierToken
        this.paymentToken = paymentToken
        this.uniqueIdentifier = purchaseRequest.cardUniqueIdentifier
        // We clear this one so it's not part of the request anymore
        this.cardNumber = null
        this.cvvNumber = null
    }

}
