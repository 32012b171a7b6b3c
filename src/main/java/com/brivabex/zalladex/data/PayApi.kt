/*
 * Retrofit endpoints for cashback offers, order status, experience enrollment, session creation
 * and cashback registration. Each method returns an unexecuted Call. PayRepository runs
 * getOrderStatus synchronously with execute and createSession asynchronously through
 * ResponseCallback. Two calls send the merchant public key in a header, and two send an
 * Authorization bearer.
 */
package com.brivabex.zalladex.data

import com.brivabex.zalladex.data.model.CustomerDetailsDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PayApi {

    @GET("/api/revolut-pay/cashback-offer")
    fun getCashbackOffer(
        @Header("Revolut-Pay-Merchant-Public-Key") merchantPublicKey: String,
        @Query("currency") currency: String
    ): Call<CashbackOfferResponseDto>

    /**
     * This is the only endpoint here with no credential header, and its path lacks the /api prefix
     * the others share.
     */
    @GET("/orders/token/{order_token}")
    fun getOrderStatus(
        @Path("order_token") orderToken: String
    ): Call<OrderStateDto>

    @POST("/api/revolut-pay/experience-enrollments")
    fun createExperienceEnrollment(
        @Header("Revolut-Pay-Merchant-Public-Key") merchantPublicKey: String,
        @Body experienceEnrollmentRequestDto: ExperienceEnrollmentRequestDto
    ): Call<ExperienceEnrollmentResponseDto>

    @POST("/api/revolut-pay/orders/{order_token}/sessions")
    fun createSession(
        @Header("Authorization") bearer: String,
        @Path("order_token") orderToken: String
    ): Call<SessionDto>

    /**
     * Call<Unit> means any reply body is ignored.
     */
    @POST("/api/revolut-pay/cashback")
    fun createCashback(
        @Header("Authorization") bearer: String,
        @Body customerDetails: CustomerDetailsDto
    ): Call<Unit>
}
