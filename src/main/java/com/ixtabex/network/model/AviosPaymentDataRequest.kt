/*
 * Bundles the member surname, membership id, Avios amount and token for kotlinx.serialization
 * encoding.
 */
package com.ixtabex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AviosPaymentDataRequest(
    val memberSurname: String,
    val membershipId: String,
    val aviosAmount: Int,
    val aviosToken: String
)
