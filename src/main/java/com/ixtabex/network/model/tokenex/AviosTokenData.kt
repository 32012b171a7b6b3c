/*
 * Immutable payment record that can be read and written with kotlinx.serialization.
 */
package com.ixtabex.network.model.tokenex

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default value, so decoding fails unless each key is present.
 */
@Serializable
data class AviosTokenData(
    val paymentId: String,
    val paymentMethod: String,
    val amount: Double,
    val currencyCode: String,
    val statusCode: String,
    val aviosAmount: Int,
    val iss: String,
    val iat: Long,
    val exp: Long
)
