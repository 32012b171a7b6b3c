/*
 * Fetches a card payment token for a mode; callers must handle an IOException and a null token.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.utils.modeutils.Mode
import java.io.IOException

interface CardPaymentTokenRepository {
    @Throws(IOException::class)
    suspend fun getCardPaymentToken(mode: Mode, params: PaymentRequest): String?
}
