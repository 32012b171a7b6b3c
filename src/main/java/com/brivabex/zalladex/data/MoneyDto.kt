package com.brivabex.zalladex.data

import ra.c_2

/**
 * amount is a Long; its unit is whatever the server sends, not converted here.
 */
internal data class MoneyDto(
    @c_2("amount")
    val amount: Long,
    @c_2("currency")
    val currency: String
)
