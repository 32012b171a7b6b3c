package com.brivabex.zalladex.data

import ra.c_2

/**
 * Total amount plus the ordered steps needed to earn it.
 */
internal data class CashbackOfferResponseDto(
    @c_2("total_amount")
    val totalAmount: MoneyDto,
    @c_2("steps")
    val cashbackSteps: List<CashbackStepDto>
)
