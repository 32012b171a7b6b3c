package com.ixtabex.core.utils

import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.core.view.custom.layout.PriceLayout

// Kotlin forms of the helpers in PriceUtils.

/** The symbol of a currency code ("EUR" gives "€"), or the code when it has none. */
fun String?.resolveCurrencySymbol(): String = PriceUtils.resolveCurrencySymbol(this)

fun PricePoint.formatPricePoint(): String? = PriceUtils.formatPricePoint(this)

fun PriceLayout.clearPrice() = PriceUtils.clearPrice(this)

/** True for amounts within half a cent of zero. */
val Float.isZeroFloat: Boolean
    get() = PriceUtils.isZeroFloat(this)
