/*
 * Single suspend endpoint that fetches flight information, with the date and flight number placed
 * as path segments.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.network.model.info.FlightInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface FlightInformationService {

    @GET("mobile/flight-ops/v1/flightinfo/{date}/{flightNo}")
    suspend fun getFlightInfo(@Path("date") date: String, @Path("flightNo") flightNo: String): FlightInfoResponse
}
