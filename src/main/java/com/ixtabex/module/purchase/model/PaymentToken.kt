package com.ixtabex.module.purchase.model

import androidx.annotation.Keep

@Keep
data class PaymentToken(val paymentToken: String, val aviosPaymentToken: String? = null)
