/*
 * Gson model whose JSON "data" array becomes the payment option list.
 */
package com.ixtabex.network.model.purchase

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("data")
    val paymentOptions: List<PaymentOptionsResponse>
)
