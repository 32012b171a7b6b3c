/*
 * Carries one payment's details alongside issuer, issued-at and expiry values as a kotlinx
 * serializable data class.
 */
package com.ixtabex.network.model.tokenex

import kotlinx.serialization.Serializable

/**
 * Decoding fails when any field without a default is missing, while absent enrolled and
 * messageVersion become false and an empty string.
 */
@Serializable
data class PaymentToken(
    val paymentId: String,
    val amount: Float,
    val currencyCode: String,
    val paymentMethod: String,
    val statusCode: String,
    val paymentSubType: String,
    val paymentCardType: String,
    val enrolled: Boolean = false,
    val messageVersion: String = "",
    val iss: String,
    val iat: Int,
    val exp: Int
)
