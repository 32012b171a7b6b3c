/*
 * Bundles a Heathrow Express item with its price, currency code, direction flag and outbound and
 * return dates.
 */
package com.ixtabex.module.heathrowExpress.model

import com.ixtabex.search.model.details.HeathrowExpress

data class HeathrowExpressScreenData(
    val heathrowExpress: HeathrowExpress, val price: Float,
    val currencyCode: String, val startsInHeathrow: Boolean, val outboundDate: Long,
    val returnDate: Long,
)
