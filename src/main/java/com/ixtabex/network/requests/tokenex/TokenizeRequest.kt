/*
 * Passes TokenizeRequestParams to BaseRequest as is, in a one-element array, with null for both
 * leading strings.
 */
package com.ixtabex.network.requests.tokenex

import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.ixtabex.network.requests.BaseRequest

class TokenizeRequest(params: TokenizeRequestParams) : BaseRequest<TokenizeResponse>(
    null,
    null,
    TokenizeResponse::class.java,
    arrayOf(params)
)
