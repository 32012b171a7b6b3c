/*
 * Carries one payment request as a value that can be both serialized and parcelled; optional
 * fields default to null, channel to "mobile", and @JvmOverloads gives Java callers shorter
 * constructors.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class PaymentRequest @JvmOverloads public constructor(
    val amount: Float,
    val currencyCode: String,
    val paymentMethod: String,
    val paymentData: String? = null,
    val dccTransactionId: String? = null,
    val channel: String = "mobile",
    val channelType: String? = null,
) : Parcelable

const val PAYMENT_CHANNEL_TYPE = "AMOBCK"
const val PAYMENT_METHOD_CARD = "CARD"
const val PAYMENT_METHOD_PWAP = "PWAP"
