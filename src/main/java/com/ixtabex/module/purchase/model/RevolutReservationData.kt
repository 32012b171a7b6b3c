/*
 * Immutable holder of three string identifiers: one correlation id and two separate payment ids.
 */
package com.ixtabex.module.purchase.model

data class RevolutReservationData(
    val correlationId: String,
    val paymentId: String,
    val aviosPaymentId: String
)
