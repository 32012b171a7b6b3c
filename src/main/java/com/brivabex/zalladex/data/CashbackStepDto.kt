/*
 * Gson shape of one cashback step: a type string and an optional transaction threshold.
 */
package com.brivabex.zalladex.data

import com.google.gson.annotations.SerializedName

internal data class CashbackStepDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("min_transaction_threshold")
    val minTransactionThreshold: MoneyDto?
) {
    /**
     * Prints the threshold under the label minTransaction.
     */
    override fun toString() = "CashbackStepDto(type=$type, minTransaction=$minTransactionThreshold)"
}
