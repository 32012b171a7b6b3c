/*
 * Pairs a token with an Avios payment identifier, with no serialization annotation.
 */
package com.ixtabex.module.purchase.model

data class AviosResponseData(
    val token: String,
    val aviosPaymentId: String)
