/*
 * Declares how a payment token is fetched for a mode and payment request: the result is a
 * JwtDataToken or null, and an IOException may be thrown.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.module.purchase.model.JwtDataToken
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.utils.modeutils.Mode
import java.io.IOException
import kotlin.jvm.Throws

interface PaymentTokenRepository {
    @Throws(IOException::class)
    suspend fun getPaymentToken(mode: Mode, params: PaymentRequest): JwtDataToken?
}
