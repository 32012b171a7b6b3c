/*
 * Represents each phase of a card challenge as one sealed hierarchy, so a when expression over it
 * must handle every case. Stateless phases are objects; the others are data classes carrying the
 * booking, purchase request and payment identifiers.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse
import com.ixtabex.search.model.book.BookFlight
import com.albedor.threeds.sdk.api.transaction.Transaction

sealed class CardChallengeState {
    object None : CardChallengeState()
    /**
     * Only this state holds the transaction and the authentication response.
     */
    data class Initial(
        val bookFlight: BookFlight,
        val transaction: Transaction,
        val threeDSAuthResponse: ThreeDSAuthResponse,
        val purchaseRequest: PurchaseRequest,
        val paymentToken: String,
        val tokenizationToken: String,
        val paymentId: String,
        val aviosPaymentId: String

    ) : CardChallengeState()

    object ChallengeLoading : CardChallengeState()
    data class ChallengeFailed(val exception: Exception) : CardChallengeState()
    /**
     * Carries the same tokens and ids as Initial, with paymentToken named cardPaymentToken here.
     */
    data class ChallengeSuccessful(
        val bookFlight: BookFlight,
        val purchaseRequest: PurchaseRequest,
        val cardPaymentToken: String,
        val tokenizationToken: String,
        val paymentId: String,
        val aviosPaymentId: String
    ) : CardChallengeState()
}
