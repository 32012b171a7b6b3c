/*
 * Retrofit declaration of endpoints for meal extras, loyalty login and registration, and an
 * English message bundle, each returning parsed JSON. The three meal calls share one path and send
 * a correlation id header. Paths that start with a slash resolve from the host root, while the
 * meal paths resolve relative to the base URL's path.
 */
package com.ixtabex.network.interfaces;

import com.ixtabex.network.model.ObeLogin;
import com.ixtabex.network.model.Registration;
import com.ixtabex.network.model.travelextra.CodeList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IxtaBexOBEService {
    @POST("api/ancillaries/MakeTravelExtras/meals")
    JSONObject addMeals(
            @Header("X-Correlation-ID") String corelationId,
            @Body CodeList codeList);

    @POST("/api/users/loyalty/authenticate/nonlinked")
    JSONObject aviosLogin(@Body Registration registration);

    @GET("api/ancillaries/MakeTravelExtras/meals")
    JSONObject getMeals(
            @Header("X-Correlation-ID") String corelationId);

    @GET("/i18n/messages/concat/resources-locale_en.json")
    JSONArray messages();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/profile/loyalty/authenticate")
    JSONObject obeLogin(@Body ObeLogin authorization);

    @POST("/api/users/loyalty/register")
    JSONObject register(
            @Body Registration registration);

    @HTTP(method = "DELETE", path = "api/ancillaries/MakeTravelExtras/meals", hasBody = true)
    JSONObject removeMeal(
            @Header("X-Correlation-ID") String corelationId,
            @Body CodeList codeList);
}
