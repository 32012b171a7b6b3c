/*
 * Carries the fields of a payment token as an immutable data class that kotlinx.serialization
 * encodes and decodes; it holds no logic.
 */
package com.ixtabex.network.model.tokenex

import kotlinx.serialization.Serializable

/**
 * No property has a default or allows null, so decoding fails if any key is missing or null.
 */
@Serializable
data class RevolutPaymentToken(
    val paymentId: String,
    val paymentMethod: String,
    val amount: Float,
    val currencyCode: String,
    val statusCode: String,
    val publicId: String,
    val publicApiKey: String,
    val mode: String,
    val checkoutUrl: String,
    val iss: String,
    val iat: Int,
    val exp: Int
)
