/*
 * Declares the Retrofit routes of the digital gateway: one check-in path mapped three ways,
 * returning the raw body or a decoded AirCheckInResponse, and one reservation path keyed by
 * reference and surname. Check-in paths resolve relative to the Retrofit base URL, while the
 * reservation paths begin with a slash and so resolve from the host root, dropping any path in the
 * base URL.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.utils.CrossServicesAuthStorage
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IxtabexDigitalServiceEndpoints {

    @POST("mobile-dg/v1/ground-ops/checkin")
    fun checkIn(@Body body: AirCheckInRequest): Call<ResponseBody>

    @POST("mobile-dg/v1/ground-ops/checkin")
    fun checkInResponse(@Body body: AirCheckInRequest): Call<AirCheckInResponse>

    @POST("mobile-dg/v1/ground-ops/checkin")
    fun checkInResponseParsed(@Body body: AirCheckInRequest): Call<ResponseBody>

    @GET("/mobile-dg/v1/reservations/{pnrRef}/{surname}")
    fun retrieveReservation(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.safeCorrelationId,
        @Path("pnrRef") pnrRef: String,
        @Path("surname") surname: String
    ): Call<ReservationFull>

    @GET("/mobile-dg/v1/reservations/{pnrRef}/{surname}")
    fun retrieveReservation(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.safeCorrelationId,
        @Path("pnrRef") pnrRef: String,
        @Path("surname") surname: String,
        @Query("merchandise") merchandise: Int = 0,
    ): Call<ResponseBody>

}
