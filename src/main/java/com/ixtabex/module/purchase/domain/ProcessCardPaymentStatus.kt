/*
 * Models the two outcomes of processing a card payment. Challenge carries the 3-D Secure
 * transaction and authentication response alongside the purchase request, tokens and payment ids,
 * all required. Completed needs only the purchase request: its tokens may be null, and its ids
 * default to empty strings.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse
import com.albedor.threeds.sdk.api.transaction.Transaction

/**
 * Sealed class representing the possible states of processing a card payment.
 */
sealed class ProcessCardPaymentStatus {

    data class Challenge(
        val transaction: Transaction,
        val threeDSAuthResponse: ThreeDSAuthResponse,
        val purchaseRequest: PurchaseRequest,
        val paymentToken: String,
        val tokenizationToken: String,
        val paymentId: String,
        val aviosPaymentId: String
    ) : ProcessCardPaymentStatus()

    data class Completed(
        val purchaseRequest: PurchaseRequest,
        val cardPaymentToken: String? = null,
        val tokenizationToken: String? = null,
        val paymentId: String = "",
        val aviosPaymentId: String = ""
    ) : ProcessCardPaymentStatus()
}
