/*
 * Wraps a payment options list: Selectable after a successful options request, UnSelectable at
 * start or when the request fails.
 */
package com.ixtabex.module.purchase.presentation

import com.ixtabex.network.model.purchase.PaymentOption

sealed class PaymentOptionsState(val paymentOptions: List<PaymentOption>) {
    data class Selectable(val options: List<PaymentOption>) : PaymentOptionsState(options)
    data class UnSelectable(val options: List<PaymentOption>) : PaymentOptionsState(options)
}
