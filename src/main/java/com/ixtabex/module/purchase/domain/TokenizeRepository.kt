/*
 * Tokenizes a card number with an optional CVV; the response may be null.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.network.model.tokenex.TokenizeResponse

interface TokenizeRepository {
    suspend fun getTokenizeResponse(cardNumber: String, cvvNumber: String? = null): TokenizeResponse?
}
