/*
 * Parcelable record of an applied voucher, generated by @Parcelize, with every field held as a
 * String, so amounts, percentages and dates are text rather than numbers.
 */
package com.ixtabex.core.utils.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherApplied(
    var transactionId: String,
    val eventName: String,
    var voucherNumber: String,
    var totalAllocatedToVoucher: String,
    var voucherPercentage: String,
    var totalBalanceOnVoucher: String,
    var expiryDate: String
) : Parcelable
