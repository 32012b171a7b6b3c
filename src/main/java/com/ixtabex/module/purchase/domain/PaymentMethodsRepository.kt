/*
 * Declares suspend lookups for payment options: one keyed by a code and request type, one for
 * check-in, and a default set, each returning a non-null list.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.network.base.PaymentRequestType
import com.ixtabex.network.model.purchase.PaymentOption

interface PaymentMethodsRepository {
    suspend fun getPaymentMethods(
        code: String,
        paymentRequestType: PaymentRequestType
    ): List<PaymentOption>

    suspend fun getCheckInPaymentMethods(): List<PaymentOption>

    suspend fun defaultPaymentOptions(): List<PaymentOption>
}
