/*
 * Immutable pair of strings that pairs a payment token with a payment id.
 */
package com.ixtabex.module.purchase.model

data class RevolutTokenData(
    val paymentToken: String,
    val paymentId: String
)
