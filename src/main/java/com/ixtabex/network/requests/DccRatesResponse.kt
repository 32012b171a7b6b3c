/*
 * Holds a rates response decodable with kotlinx.serialization and passable as a Parcelable;
 * defaults let absent keys decode to false, empty or null.
 */
package com.ixtabex.network.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DccRatesResponse(
    val dccEligible: Boolean = false,
    val dccTransactionId: String = "",
    val dccInfo: DccInfo? = null,
    val dateOfOfferedExchangeRate: String = "",
    val products: List<Product>? = null,
    val pasRef: String = ""
) : Parcelable {

    /**
     * True only when eligible and dccInfo is present with a cardholderAmount above zero, so a zero
     * amount counts as unavailable.
     */
    fun isDccAvailable(): Boolean = dccEligible && dccInfo != null && dccInfo.cardholderAmount > 0f
}
