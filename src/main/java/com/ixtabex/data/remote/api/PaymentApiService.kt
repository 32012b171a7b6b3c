/*
 * Declares the Retrofit suspend endpoints for checkout. They create and prepare reservations,
 * submit payments, fetch payment cards, payment methods, DCC rates, authentication keys, purchase
 * data and confirmation data, and handle 3-D Secure. Most calls default their correlation ID, and
 * some also default cookie, XSRF and X-D-Token headers. These defaults are read from
 * CookieStorage, CrossServicesAuthStorage and WelrorelTokenHolder when the call is made, so those
 * stores must be filled first. Paths with a leading slash resolve from the host root, while the
 * others resolve against the base URL's path.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.data.remote.api.interceptor.FilterType
import com.ixtabex.module.purchase.model.PaymentToken
import com.ixtabex.module.purchase.model.ReservationResponse
import com.ixtabex.network.filter.ReservationErrorFilter
import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.model.DCCRatesRequest
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.model.ThreeDSAuthenticateRequest
import com.ixtabex.network.model.confirmation.ConfirmationResponse
import com.ixtabex.network.model.phub.AuthenticationKeyResponse
import com.ixtabex.network.model.purchase.PaymentData
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse
import com.ixtabex.network.requests.AuthenticationKeyRequestParams
import com.ixtabex.network.requests.DccRatesResponse
import com.ixtabex.network.utils.CookieStorage
import com.ixtabex.network.utils.CrossServicesAuthStorage
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse

import app.session.WelrorelTokenHolder

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApiService {

    /**
     * createPayment is the only call here that sends the XSRF token and X-Token. Nullable header
     * values are left off the request when null. Because it returns Response<ResponseBody>, an
     * error status comes back as a response instead of a thrown exception.
     */
    @Headers("X-Channel-Type: AMOB")
    @POST("/mobile/payments/v1/payments")
    suspend fun createPayment(
        @Body request: PaymentRequest,
        @Header("X-XSRF-TOKEN") xsrfToken: String? = com.ixtabex.network.utils.CookieStorage.getXsrfToken(),
        @Header("X-D-Token") welrorelToken: String = WelrorelTokenHolder.getWelrorelToken(),
        @Header("Cookie") cookie: String = com.ixtabex.network.utils.CookieStorage.getCookiesString(),
        @Header("X-Correlation-ID") correlationId: String? = CrossServicesAuthStorage.correlationId,
        @Header("X-Token") xToken: String? = CrossServicesAuthStorage.headerXToken,
    ): Response<ResponseBody>

    /**
     * The {mode} segment is filled from mode. For example, mode = "make" gives
     * mobile/reservations/v1/make/purchase/reservation, the same make prefix that
     * prepareReservation and getConfirmationData use. The result is the parsed body, so an error
     * status throws.
     */
    @Headers("X-Channel-Type: AMOB")
    @FilterType(ReservationErrorFilter::class)
    @POST("mobile/reservations/v1/{mode}/purchase/reservation")
    suspend fun createReservation(
        @Path("mode") mode: String,
        @Body purchaseRequest: PurchaseRequest,
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
        @Header("X-D-Token") welrorelToken: String = WelrorelTokenHolder.getWelrorelToken(),
        @Header("Cookie") cookie: String = CookieStorage.getCookiesString()
    ): ReservationResponse

    /**
     * This overload hits the same reservation path with a leading slash and a PaymentToken body.
     * It sends no cookie or X-D-Token header and returns a raw ResponseBody, which the caller must
     * close. The correlationId parameter comes before the body, so the caller must pass
     * paymentToken by name to keep that default.
     */
    @POST("/mobile/reservations/v1/{mode}/purchase/reservation")
    suspend fun createReservation(
        @Path("mode") mode: String,
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
        @Body paymentToken: PaymentToken
    ): ResponseBody

    /**
     * The return type is Unit, so the response body is discarded. The caller learns the outcome
     * only through normal return or a thrown exception.
     */
    @POST("mobile/reservations/v1/make/prepare/reservation")
    suspend fun prepareReservation(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
        @Body paymentToken: PaymentToken
    )

    @GET("/mobile/payments/v1/paymentCards/{code}")
    suspend fun getApplicablePaymentCards(
        @Path("code") code: String,
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId
    ): PaymentData

    @POST("/mobile/payments/v1/authenticationkey")
    suspend fun getAuthenticationKey(
        @Body params: AuthenticationKeyRequestParams,
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId
    ): AuthenticationKeyResponse

    @GET("/mobile/reservations/v1/make/confirmation")
    suspend fun getConfirmationData(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId
    ): Response<ConfirmationResponse>

    @POST("/mobile/payments/v1/dccrates")
    suspend fun getDccRates(
        @Body dccRatesRequest: DCCRatesRequest,
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId
    ): DccRatesResponse


    @GET("/mobile/payments/v1/methods")
    @Headers("browser: chrome", "os: android", "device: android")
    suspend fun getPaymentMethods(
        @Query("type") value: String = "all",
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId
    ): PaymentData

    @GET("/mobile/reservations/v1/make/purchase/data")
    suspend fun getPurchaseData(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId
    ): ResponseBody

    /**
     * This is the same trip-summary endpoint as ManageFlightSearchService.getTripSummary, but here
     * random is required and comes first. fareIds defaults to null, which leaves it out of the
     * query.
     */
    @GET("mobile/reservations/v1/trips/summary")
    suspend fun getTripSummary(
        @Query("random") random: Double,
        @Query("fareIds") originId: String? = null,
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
    ): ApiResponse<TripSummaryResponse>?

    @POST("/mobile/payments/v1/threeds-authenticate")
    suspend fun threeDSAuth(@Body request: ThreeDSAuthenticateRequest): ThreeDSAuthResponse

    /**
     * cres is sent as a form field. Retrofit URL-encodes notificationUrlJwt before placing it in
     * the path.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/mobile/payments/v1/threeds/notifications/challenge/{notificationUrlJwt}")
    suspend fun threeDsMethodCompletionNotification(
        @Path("notificationUrlJwt") notificationUrlJwt: String,
        @Field("cres") cres: String
    ): Response<ResponseBody>

}
