package com.ixtabex.threeds

import com.ixtabex.network.model.PaymentTypeEnum

open class CardTypeResolver {
    /**
     * Always returns "CARD", whatever code is given or whether find matches it.
     */
    protected fun resolveCardType(cardCode: String): String {
        val paymentTypeEnum = PaymentTypeEnum.find(cardCode)
        // Every payment type currently maps to the generic card type
        when (paymentTypeEnum) {
            else -> return "CARD"
        }
    }
}
