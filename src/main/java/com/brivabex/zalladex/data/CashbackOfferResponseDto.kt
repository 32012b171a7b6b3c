/*
 * Gson shape of a cashback offer reply: a total amount and its steps.
 */
package com.brivabex.zalladex.data

import com.google.gson.annotations.SerializedName

internal data class CashbackOfferResponseDto(
    @SerializedName("total_amount")
    val totalAmount: MoneyDto,
    @SerializedName("steps")
    val cashbackSteps: List<CashbackStepDto>
)
