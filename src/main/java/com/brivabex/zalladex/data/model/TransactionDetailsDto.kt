/*
 * Gson-mapped transaction block nested under the customer payload's transaction key; amount may be
 * null.
 */
package com.brivabex.zalladex.data.model

import com.google.gson.annotations.SerializedName

internal data class TransactionDetailsDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("amount")
    val amount: Long?
)
