/*
 * Models card payment outcomes as a sealed hierarchy, so a when over CardPaymentStatus can cover
 * Completed and Result without an else branch.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.core.presenter.BasePaymentPresenter
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.model.tokenex.TokenizeResponse

sealed class CardPaymentStatus {
    /**
     * Represents the completion of the payment process
     */
    data class Completed(
        val purchaseRequest: PurchaseRequest,
        val cardPaymentToken: String? = null,
        val tokenizationToken: String? = null,
        val paymentId: String = "",
        val aviosPaymentId: String = "",
    ) : CardPaymentStatus()

    /**
     * Represents the result of the payment process
     */
    data class Result(
        val paymentDataProvider: BasePaymentPresenter.PaymentRequestCardData,
        val paymentId: String,
        val aviosPaymentId: String,
        val messageVersion: String,
        val tokenizeResponse: TokenizeResponse,
        val paymentToken: String,
    ) : CardPaymentStatus()
}
