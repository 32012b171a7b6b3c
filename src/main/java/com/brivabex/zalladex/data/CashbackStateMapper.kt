/*
 * Turns the offer reply into a CashbackState, dropping steps whose mapping returns null.
 */
package com.brivabex.zalladex.data

import com.brivabex.zalladex.api.CashbackState

internal fun CashbackOfferResponseDto.toCashbackState() =
    CashbackState(
        totalAmount.toMoney(),
        cashbackSteps.mapNotNull { it.toCashbackStep() }
    )
