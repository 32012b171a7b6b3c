/*
 * Manage-booking endpoints for the dashboard, the booker bar, travel essentials, PNR retrieval and
 * fixed-fare flight search. Most calls default the correlation ID header from
 * CrossServicesAuthStorage. The headers are nullable, and Retrofit skips a header whose value is
 * null, so a missing ID sends no header rather than failing. getDashboard and
 * getMMBTravelEssentialsSuspended send no correlation header at all.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.network.model.trips.BookerBarApiResponse
import com.ixtabex.network.model.trips.DashboardDataResponse
import com.ixtabex.network.model.trips.DashboardRequest
import com.ixtabex.network.model.trips.DashboardResponse
import com.ixtabex.network.model.trips.RetrievePNRRequest
import com.ixtabex.network.utils.CrossServicesAuthStorage
import com.ixtabex.shopping.model.fixed.Data
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ManageApiService {

    @POST("/mobile/reservations/v1/manage/dashboard")
    suspend fun getDashboard(
        @Body request: DashboardRequest
    ): DashboardResponse

    @GET("/mobile/flights/v1/manage/bookerbar")
    suspend fun getBookerBar(
        @Header("X-Correlation-ID") correlationId: String? = CrossServicesAuthStorage.correlationId,
    ): BookerBarApiResponse

    @GET("mobile/utilities/v1/manage/essential")
    suspend fun getTravelEssentials(
        @Header("SaleCode") saleCode: String = "EI-MOBILE",
        @Header("X-Correlation-ID") correlationId: String? = CrossServicesAuthStorage.correlationId,
    ): ApiResponse<List<Datum>>

    /**
     * This call hits the same path as getTravelEssentials but decodes the body as a single Datum
     * instead of a wrapped list.
     */
    @GET("mobile/utilities/v1/manage/essential")
    suspend fun getMMBTravelEssentialsSuspended(
        @Header("SaleCode") saleCode: String = "EI-MOBILE",
    ): Datum

    @POST("mobile/reservations/v1/manage/dashboard/data")
    suspend fun getDashboardData(
        @Body request: DashboardRequest,
        @Header("X-Correlation-ID") correlationId: String? = CrossServicesAuthStorage.correlationId,
    ): DashboardDataResponse

    /**
     * This call returns the same DashboardResponse type as getDashboard but is keyed by the PNR
     * request body.
     */
    @POST("/mobile/reservations/v1/manage/pnr")
    suspend fun getPNR(
        @Body request: RetrievePNRRequest,
        @Header("X-Correlation-ID") correlationId: String? = CrossServicesAuthStorage.correlationId,
    ): DashboardResponse

    @GET("/mobile/flights/v2/flights/fixed/manage")
    suspend fun getFixedFlights(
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
        @Header("X-Correlation-ID") correlationId: String? = CrossServicesAuthStorage.correlationId,
    ): ApiResponse<Data>
}
