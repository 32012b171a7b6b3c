/*
 * Wraps payment options and marks whether the user may choose among them; both cases expose the
 * list as paymentOptions.
 */
package com.ixtabex.module.checkInPurchase.presentation

import com.ixtabex.network.model.purchase.PaymentOption

sealed class PaymentOptionsState(val paymentOptions: List<PaymentOption>) {
    data class Selectable(val options: List<PaymentOption>) : PaymentOptionsState(options)
    data class UnSelectable(val options: List<PaymentOption>) : PaymentOptionsState(options)
}
