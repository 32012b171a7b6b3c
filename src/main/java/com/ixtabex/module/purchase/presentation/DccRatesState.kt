/*
 * Sealed outcome of a rates lookup: unset, not offered, failed, or available with the quote's
 * fields.
 */
package com.ixtabex.module.purchase.presentation

sealed class DccRatesState {
    object None : DccRatesState()
    object NotAvailable : DccRatesState()
    object Error : DccRatesState()
    /**
     * Amounts, rates and dates are held as strings, alongside a margin flag.
     */
    data class Available(
        val transactionId: String,
        val foreignPrice: String,
        val foreignCurrency: String,
        val originalPrice: String,
        val originalCurrency: String,
        val rate: String,
        val rateDate: String,
        val carParkingForeignPrice: String,
        val isEcbMargin: Boolean,
        val marginRate: String,
        val dccAmount: String
    ) : DccRatesState()

}
