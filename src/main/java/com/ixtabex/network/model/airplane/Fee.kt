package com.ixtabex.network.model.airplane

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Price of a seat: the amount to pay, its currency, and the price before discount when there is one.
 */
@Parcelize
class Fee(
    var amount: Float = 0f,
    var currencyCode: String? = null,
    @get:JvmName("isHasDiscounts")
    var hasDiscounts: Boolean = false,
    var fullPrice: Float = 0f,
) : Parcelable
