/*
 * Retrofit endpoints: two GETs that create a browser and an event from a client key and a message,
 * and three POSTs to one callFlows path that differ only in body and response type.
 */
package com.ixtabex.network.utils;

import com.ixtabex.home.destinations.model.PopularDestinationResponse;
import com.ixtabex.network.model.boxever.BoxeverResponse;
import com.ixtabex.network.model.boxever.messages.PopularDestinations;
import com.ixtabex.network.model.boxever.messages.PromotionalTileMessage;
import com.ixtabex.network.model.boxever.messages.RecentSearchesMessage;
import com.ixtabex.network.model.promotions.model.PromotionalTileResponse;
import com.ixtabex.search.recentsearch.model.RecentSearchesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BoxeverService {

    /**
     * encoded = true stops Retrofit from URL-encoding these values, so callers must pass key and
     * message already encoded.
     */
    @GET("/v1.2/browser/create.json")
    Call<BoxeverResponse> init(
            @Query(value = "client_key", encoded = true) String key,
            @Query(value = "message", encoded = true) String message
    );

    @GET("/v1.2/event/create.json ")
    Call<BoxeverResponse> sendEvent(
            @Query(value = "client_key", encoded = true) String key,
            @Query(value = "message", encoded = true) String message
    );

    /**
     * All three share this path; only the body class and the declared response type differ between
     * them.
     */
    @POST("/v2/callFlows")
    Call<RecentSearchesResponse> getRecentSearches(
            @Body RecentSearchesMessage recentSearchesMessage
    );

    @POST("/v2/callFlows")
    Call<PopularDestinationResponse> getPopularDestinations(
            @Body PopularDestinations popularDestinations
    );

    @POST("/v2/callFlows")
    Call<PromotionalTileResponse> getPromotionalTile(
            @Body PromotionalTileMessage promotionalTileMessage
    );
}
