/*
 * Posts card tokenization requests to two endpoints that share one request type and one response
 * type and differ only in path. Both paths begin with a slash, so they resolve from the host root
 * of the base URL this interface is built with.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.ixtabex.network.requests.tokenex.TokenizeRequestParams

import retrofit2.http.Body
import retrofit2.http.POST

interface TokenizeApiService {
    @POST("/api/sdk/Tokenize")
    suspend fun tokenize(
        @Body params: TokenizeRequestParams,
    ): TokenizeResponse

    @POST("/api/sdk/TokenizeWithCVV")
    suspend fun tokenizeWithCVV(
        @Body params: TokenizeRequestParams,
    ): TokenizeResponse
}
