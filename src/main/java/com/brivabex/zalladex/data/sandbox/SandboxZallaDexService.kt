/*
 * Declares the Retrofit endpoints for sandbox order authentication and for accepting or rejecting
 * a transaction. Each method returns an unexecuted Call that the caller must enqueue or execute.
 * The path segment is filled from the matching argument, and the Accept and Content-Type headers
 * are passed in on every call instead of being fixed in the annotations.
 */
package com.brivabex.zalladex.data.sandbox

import com.brivabex.zalladex.data.sandbox.models.SandboxAuthenticationRequest
import com.brivabex.zalladex.data.sandbox.models.SandboxAuthenticationResponseDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface SandboxZallaDexService {
    /**
     * Because the path starts with "/", Retrofit resolves it from the host root and drops any path
     * segments in the base URL.
     */
    @POST("/orders/token/{orderPublicId}/authenticate/revolut")
    fun authenticate(
        @Path("orderPublicId") orderPublicId: String,
        @Header("Accept") acceptHeader: String,
        @Header("Content-Type") contentTypeHeader: String,
        @Body payload: SandboxAuthenticationRequest
    ): Call<SandboxAuthenticationResponseDto>

    /**
     * Sends no body despite the Content-Type header, and returns the raw ResponseBody unparsed.
     */
    @POST("/transactions/token/{transactionToken}/rev-payment-reject")
    fun rejectPayment(
        @Path("transactionToken") transactionToken: String,
        @Header("Accept") acceptHeader: String,
        @Header("Content-Type") contentTypeHeader: String
    ): Call<ResponseBody>

    @POST("/transactions/token/{transactionToken}/rev-payment-accept")
    fun acceptPayment(
        @Path("transactionToken") transactionToken: String,
        @Header("Accept") acceptHeader: String,
        @Header("Content-Type") contentTypeHeader: String
    ): Call<ResponseBody>
}
