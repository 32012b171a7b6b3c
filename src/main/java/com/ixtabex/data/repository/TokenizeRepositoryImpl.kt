/*
 * Tokenizes a card number, with an optional CVV, through the tokenization API. It fetches an
 * authentication key, copies that key's fields into the request and picks the CVV or plain
 * endpoint. A missing key or a failed reply becomes a TokenizeException.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.TokenizeApiService
import com.ixtabex.module.purchase.domain.AuthenticationKeyRepository
import com.ixtabex.module.purchase.domain.TokenizeRepository
import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.ixtabex.network.requests.tokenex.TokenizeRequestParams
import javax.inject.Inject

class TokenizeRepositoryImpl @Inject constructor(
    private val tokenizeApiService: TokenizeApiService,
    private val authenticationKeyRepository: AuthenticationKeyRepository
) : TokenizeRepository {

    override suspend fun getTokenizeResponse(cardNumber: String, cvvNumber: String?): TokenizeResponse {
        val authenticationKey = authenticationKeyRepository.getAuthenticationKey()
            ?: throw TokenizeException("No authentication key to tokenize the card with")
        // Null, empty and blank CVVs count as absent; for example, "  " sends cvv as null and uses
        // tokenize.
        val hasCVV = !cvvNumber.isNullOrBlank()
        val tokenizeRequestParams = TokenizeRequestParams(
            tokenExID = authenticationKey.tokProviderClientId,
            timestamp = authenticationKey.timestamp,
            authenticationKey = authenticationKey.authenticationKey,
            tokenScheme = authenticationKey.tokenScheme,
            data = cardNumber,
            cvv = cvvNumber.takeIf { hasCVV }
        )
        return if (hasCVV) {
            tokenizeApiService.tokenizeWithCVV(tokenizeRequestParams)
        } else {
            tokenizeApiService.tokenize(tokenizeRequestParams)
        }.apply {
            // apply returns the response itself, so only a successful one reaches the caller.
            if (!success) {
                throw TokenizeException(error)
            }
        }
    }
}
