package com.brivabex.zalladex.data

import com.brivabex.zalladex.api.Currency2
import com.brivabex.zalladex.api.Money

/**
 * Unrecognised or misspelled currency codes fall back to OTHER instead of throwing.
 */
internal fun MoneyDto.toMoney() =
    Money(amount, runCatching { Currency2.valueOf(currency) }.getOrDefault(Currency2.OTHER))
