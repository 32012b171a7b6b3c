/*
 * Retrofit declaration of three endpoints, each returning a JSONObject: a GET that sends an
 * Authorization header, a JSON POST with a ProfileModifyJson body, a profile token header and a
 * ticketNo query, and a GET with no arguments.
 */
package com.ixtabex.network.interfaces;

import com.ixtabex.network.model.ProfileModifyJson;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IxtaBexESBService {
    @GET("/rest-services/profiles/authenticate")
    JSONObject login(
            @Header("Authorization") String authorization);

    @Headers("Content-type: application/json")
    @POST("profile-services/profiles/retroClaims")
    JSONObject retroClaim(
            @Header("X-Profile-Auth-Token") String token,
            @Body ProfileModifyJson body,
            @Query("ticketNo") String ticketNo);

    @GET("/rest-services/profiles/readAviosTransactions")
    JSONObject readAviosTransactions();
}
