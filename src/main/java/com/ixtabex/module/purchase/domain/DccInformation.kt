/*
 * A DCC lookup result is one of two cases: Available, with the transaction's rates and amounts
 * kept as strings, or Unavailable, with no data.
 */
package com.ixtabex.module.purchase.domain

sealed class DccInformation {
    data class Available(
        val transactionId: String,
        val cardHolderTotalAmount: String,
        val cardholderCurrency: String,
        val cardholderRate: String,
        val rateDate: String,
        val carParkingForeignAmount: String,
        val ecbAvailable: Boolean,
        val marginRatePercent: String,
        val dccAmount: String
    ) : DccInformation()

    /**
     * As an object it is a single shared instance, so it can be compared by identity.
     */
    object Unavailable : DccInformation()
}
