/*
 * Maps a step DTO to a domain CashbackStep, chosen by its type string.
 */
package com.brivabex.zalladex.data

import com.brivabex.zalladex.api.CashbackStep
import com.brivabex.zalladex.api.StepCreateAccount
import com.brivabex.zalladex.api.StepTransaction

internal fun CashbackStepDto.toCashbackStep(): CashbackStep? {
    // Unknown types, and a transaction step with no threshold, give null, which toCashbackState
    // then drops.
    return when (type) {
        "become_retail_user" -> StepCreateAccount
        "transaction" -> minTransactionThreshold?.let { StepTransaction(it.toMoney()) }
        else -> null
    }
}
