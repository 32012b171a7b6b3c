/*
 * Outcome states of the REVOLUT payment flow: PaymentCompleted carries the confirmation bundle,
 * and PaymentFailed carries the cause.
 */
package com.ixtabex.module.purchase.presentation

import android.os.Bundle

sealed class RevolutPaymentState {
    object PaymentNA : RevolutPaymentState()
    object PaymentLoading : RevolutPaymentState()
    data class PaymentCompleted(val bundle: Bundle? = null, val addToBackStack: Boolean = false) : RevolutPaymentState()
    data class PaymentFailed(val throwable: Throwable) : RevolutPaymentState()
}
