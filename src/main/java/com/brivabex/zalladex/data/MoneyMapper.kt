/*
 * Converts MoneyDto to Money; a currency string that is not exactly a Currency constant name
 * becomes Currency.OTHER.
 */
package com.brivabex.zalladex.data

import com.brivabex.zalladex.api.Currency
import com.brivabex.zalladex.api.Money

internal fun MoneyDto.toMoney() =
    Money(amount, runCatching { Currency.valueOf(currency) }.getOrDefault(Currency.OTHER))
