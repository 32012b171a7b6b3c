/*
 * Gson shape of a money value: a whole-number amount and a currency string.
 */
package com.brivabex.zalladex.data

import com.google.gson.annotations.SerializedName

internal data class MoneyDto(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("currency")
    val currency: String
)
