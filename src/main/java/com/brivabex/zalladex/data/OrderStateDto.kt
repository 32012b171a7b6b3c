/*
 * Gson shape of an order status reply holding the raw state string.
 */
package com.brivabex.zalladex.data

import com.google.gson.annotations.SerializedName

internal data class OrderStateDto(
    @SerializedName("state")
    val state: String
)
