/*
 * Holds an applied voucher's amounts and turns them into the analytics VoucherApplied event,
 * deriving the currency code and deducted percentage once at construction.
 */
package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.utils.analytics.model.VoucherApplied
import com.ixtabex.core.utils.PriceUtils

data class VoucherData(
        val number: String,
        val currencySymbol: String,
        val amountDeducted: Double,
        val amountFull: Double,
        val expirationDate: String
) {
    val currencyCode: String = PriceUtils.convertShortCode(currencySymbol)
    /**
     * Share of the full amount removed, e.g. 5.0 of 20.0 gives 25.0; a zero amountFull yields
     * Infinity or NaN.
     */
    private val percentageDeducted = amountDeducted.times(100).div(amountFull)

    fun toVoucherApplied(): VoucherApplied {
        return VoucherApplied("",
                "voucherApplied",
                number,
                amountDeducted.toString(),
                PriceUtils.getStringByFloat(percentageDeducted),
                amountFull.toString(),
                expirationDate)
    }
}
