package com.ixtabex.data.repository

import com.ixtabex.module.purchase.domain.CardPaymentTokenRepository
import com.ixtabex.module.purchase.domain.PaymentTokenRepository
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.utils.modeutils.Mode
import javax.inject.Inject

/**
 * Implementation of CardPaymentTokenRepository.
 *
 * Delegates to [PaymentTokenRepository] (module/purchase) to get the JWT data
 * token and returns only the token string.
 */
class CardPaymentTokenRepositoryImpl @Inject constructor(
    private val paymentTokenRepository: PaymentTokenRepository
) : CardPaymentTokenRepository {

    /**
     * Only the token string is returned and the other fields are dropped. Failures from
     * getPaymentToken reach the caller unchanged.
     */
    override suspend fun getCardPaymentToken(mode: Mode, params: PaymentRequest): String? {
        return paymentTokenRepository.getPaymentToken(mode, params)?.token
    }
}
