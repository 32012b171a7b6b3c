/*
 * Plan-page endpoints that return AirportLists of origins or destinations for the same five query
 * filters. The origins path is relative to the base URL.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.network.model.AirportLists
import retrofit2.http.GET
import retrofit2.http.Query

interface FlightsPlanPageApiService {

    @GET("mobile/flights/v1/planpage/origins")
    suspend fun getPlanPageOrigins(
        @Query("flow") flow: String,
        @Query("tripType") tripType: String,
        @Query("departureDate") date: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
    ): AirportLists

    /**
     * This path starts with a slash, so unlike the origins call it resolves from the host root.
     */
    @GET("/mobile/flights/v1/planpage/destinations")
    suspend fun getPlanPageDestinations(
        @Query("flow") flow: String,
        @Query("tripType") tripType: String,
        @Query("departureDate") date: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
    ): AirportLists

}
