/*
 * Declares two Retrofit POST calls that each send TokenizeRequestParams as the body and return a
 * TokenizeResponse; the second call targets the CVV endpoint.
 */
package com.ixtabex.network.interfaces

import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.ixtabex.network.requests.tokenex.TokenizeRequestParams
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenExService {

    @POST("/api/sdk/Tokenize")
    fun tokenize(@Body request: TokenizeRequestParams): TokenizeResponse

    @POST("/api/sdk/TokenizeWithCVV")
    fun tokenizeWithCVV(@Body request: TokenizeRequestParams): TokenizeResponse
}
