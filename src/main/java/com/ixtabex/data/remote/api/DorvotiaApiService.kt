/*
 * Retrofit endpoints that retrieve a reservation by pnr and surname and post one check-in step.
 * Both calls send a correlation ID from CrossServicesAuthStorage.safeCorrelationId and a fixed
 * Android platform header unless the caller passes other values.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.utils.CrossServicesAuthStorage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface DorvotiaApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/mobile-dg/v1/reservations/{pnr}/{surname}")
    suspend fun retrieveReservationData(
        @Path("pnr") pnr: String,
        @Path("surname") surname: String,
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.safeCorrelationId,
        @Header("X-Platform-Type") platformType: String = "Android"
    ): ReservationFull

    @POST("/mobile-dg/v1/ground-ops/checkin")
    suspend fun performCheckInStep(
        @Body request: AirCheckInRequest,
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.safeCorrelationId,
        @Header("X-Platform-Type") platformType: String = "Android"
    ): AirCheckInResponse

}
