/*
 * Declares a Retrofit GET call that checks a route using departure and arrival airport codes. The
 * country codes are optional, and Retrofit leaves null query values out of the URL.
 */
package com.ixtabex.network.interfaces

import com.ixtabex.network.model.uct.UctRouteVerificationResult
import retrofit2.http.GET
import retrofit2.http.Query

interface AwsUctService {

    @GET("/api/route/EI")
    fun verifyRoute(
        @Query("departureAirportCode") originAirport: String,
        @Query("arrivalAirportCode") destinationAirport: String,
        @Query("departureCountryCode") originCountry: String?,
        @Query("arrivalCountryCode") destinationCountry: String?
    ): UctRouteVerificationResult?
}
