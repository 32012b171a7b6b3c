/*
 * Declares the Retrofit suspend endpoints for the manage-booking flight flow. They search
 * fixed-fare and flexible-fare flights, load passenger details, read a trip summary and post the
 * selected trips. Every path is built at compile time from the two base prefixes in the companion
 * object. The two flight searches need the caller to pass a correlation ID. The other calls
 * default it from CrossServicesAuthStorage, read when each call is made. Every method has a
 * nullable return type, so callers must handle a null result.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.model.PassengerInfoResponse
import com.ixtabex.network.utils.CrossServicesAuthStorage
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.flex.FlexData
import com.ixtabex.shopping.model.selected.SetSelectedRequest
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ManageFlightSearchService {

    /**
     * These constants must be const so that annotation arguments can use them. For example,
     * FIXED_MANAGE resolves to mobile/flights/v2/flights/fixed/manage. None of the paths start
     * with a slash, so Retrofit resolves them against the base URL's path rather than the host
     * root.
     */
    companion object {
        private const val FLIGHTS_SERVICE_V2 = "mobile/flights/v2/flights"
        private const val RESERVATION_SERVICE_V1 = "mobile/reservations/v1"

        const val FIXED_MANAGE = "$FLIGHTS_SERVICE_V2/fixed/manage"
        const val FLEXIBLE_MANAGE = "$FLIGHTS_SERVICE_V2/flexible/manage"
        const val MAKE_PASSENGER = "$RESERVATION_SERVICE_V1/make/passenger"
        const val TRIPS = "$RESERVATION_SERVICE_V1/trips"
        /**
         * getTripSummary sends its nullable fareIds and random values as query parameters, and
         * Retrofit leaves a parameter out of the URL when its value is null.
         */
        const val TRIPS_SUMMARY = "$RESERVATION_SERVICE_V1/trips/summary"
    }

    /**
     * The fixed and flexible searches take the same arguments and differ only in path and response
     * model (Data versus FlexData). A null returnDate, destination or flowType is left out of the
     * query. The four passenger counts are always sent, including zeros.
     */
    @Headers("X-Channel-Type: AMOB")
    @GET(FIXED_MANAGE)
    suspend fun getManagedFixedFlight(
        @Header("X-Correlation-ID") correlationId: String,
        @Query("fare") fare: String,
        @Query("departureDate") departureDate: String,
        @Query("returnDate") returnDate: String?,
        @Query("origin") origin: String,
        @Query("destination") destination: String?,
        @Query("numAdults") numAdults: Int,
        @Query("numYouths") numYouths: Int,
        @Query("numInfants") numInfants: Int,
        @Query("numChildren") numChildren: Int,
        @Query("flowType") flowType: String?,
    ): ApiResponse<Data>?

    @Headers("X-Channel-Type: AMOB")
    @GET(FLEXIBLE_MANAGE)
    suspend fun getManagedFlexFlight(
        @Header("X-Correlation-ID") correlationId: String,
        @Query("fare") fare: String,
        @Query("departureDate") departureDate: String,
        @Query("returnDate") returnDate: String?,
        @Query("origin") origin: String,
        @Query("destination") destination: String?,
        @Query("numAdults") numAdults: Int,
        @Query("numYouths") numYouths: Int,
        @Query("numInfants") numInfants: Int,
        @Query("numChildren") numChildren: Int,
        @Query("flowType") flowType: String?,
    ): ApiResponse<FlexData>?

    @GET(MAKE_PASSENGER)
    suspend fun getPassengerInfo(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
    ): PassengerInfoResponse?

    @GET(TRIPS_SUMMARY)
    suspend fun getTripSummary(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
        @Query("fareIds") originId: String?,
        @Query("random") random: Double?,
    ): ApiResponse<TripSummaryResponse>?

    @POST(TRIPS)
    suspend fun selectTrips(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
        @Body fareIds: SetSelectedRequest,
    ): Response<Unit>?

}
