/*
 * Sealed result of a Revolut payment; Complete carries its payment token and id.
 */
package com.ixtabex.module.purchase.domain

sealed class RevolutPaymentStatus {

    data class Complete(
        val paymentToken: String,
        val paymentId: String
    ) : RevolutPaymentStatus()

}
