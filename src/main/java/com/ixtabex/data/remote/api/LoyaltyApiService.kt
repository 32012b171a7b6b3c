/*
 * Loyalty endpoints for profiles, programmes, Avios price points and selecting a price point.
 * Their paths are built from the v1 and v2 prefixes in the companion object. getLoyaltyPrograms
 * and selectAviosCupon return a Retrofit Response, so callers check the status themselves. The
 * other calls return bodies directly, so a non-2xx reply throws an HttpException.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.core.model.LoyaltyProgram
import com.ixtabex.core.model.avios.AviosData
import com.ixtabex.core.model.avios.SelectAviosResponse
import com.ixtabex.network.base.SelectAviosRequest
import com.ixtabex.network.model.ProfilesAPIGWJson
import com.ixtabex.network.utils.CookieStorage
import com.ixtabex.network.utils.CrossServicesAuthStorage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoyaltyApiService {

    @GET(PROFILES)
    suspend fun getProfilesV2(): ProfilesAPIGWJson

    /**
     * These static headers are sent on every call to this method, in addition to the correlation
     * ID header.
     */
    @Headers("browser: chrome", "os: android", "device: android")
    @GET(PROGRAMMES)
    suspend fun getLoyaltyPrograms(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
    ): Response<Array<LoyaltyProgram>>

    @GET(PRICE_POINTS)
    suspend fun getAviosPoints(
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
        @Header("X-XSRF-TOKEN") xsrfToken: String = CookieStorage.getXsrfToken(),
    ): AviosData

    @Headers("browser: chrome", "os: android", "device: android")
    @POST(MAKE_PRICE_POINTS)
    suspend fun selectAviosCupon(
        @Body selectAviosRequest: SelectAviosRequest,
        @Header("X-Correlation-ID") correlationId: String = CrossServicesAuthStorage.correlationId,
    ): Response<SelectAviosResponse>

    /**
     * The paths are const because annotation arguments must be compile-time constants, for example
     * PRICE_POINTS becomes "mobile/loyalty/v2/price-points".
     */
    companion object {
        private const val LOYALTY_SERVICE_V1 = "mobile/loyalty/v1"
        private const val LOYALTY_SERVICE_V2 = "mobile/loyalty/v2"
        const val PRICE_POINTS = "$LOYALTY_SERVICE_V2/price-points"
        const val MAKE_PRICE_POINTS = "$LOYALTY_SERVICE_V1/make/pricepoints"
        const val PROGRAMMES = "$LOYALTY_SERVICE_V1/programmes"
        const val PROFILES = "$LOYALTY_SERVICE_V2/profiles"
    }
}
