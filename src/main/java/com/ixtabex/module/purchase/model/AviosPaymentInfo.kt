/*
 * Holds the Avios token, chosen price point and member identity needed to pay with Avios.
 */
package com.ixtabex.module.purchase.model

import com.ixtabex.core.model.avios.PricePoint
import kotlinx.serialization.Serializable

/**
 * The serialization plugin needs PricePoint to be serializable too, or this will not compile.
 */
@Serializable
data class AviosPaymentInfo(
    val aviosToken: String,
    val pricePoint: PricePoint,
    val memberSurname: String,
    val membershipId: String
)
