package com.brivabex.zalladex.data

import ra.c_2

/**
 * Threshold is only meaningful for "transaction" steps.
 */
internal data class CashbackStepDto(
    @c_2("type")
    val type: String,
    @c_2("min_transaction_threshold")
    val minTransactionThreshold: MoneyDto?
) {
    override fun toString() = "CashbackStepDto(type=$type, minTransaction=$minTransactionThreshold)"
}
