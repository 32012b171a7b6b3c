/*
 * Declares Retrofit suspend endpoints posting travel extras to the ancillaries make service:
 * Heathrow Express, insurance, lounge updates and ancillary removal. The lounge call is converted
 * to a LoungeResponse, while the others return the raw ResponseBody for the caller to parse.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.network.model.LoungeRequest
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.ancillaries.lounge.LoungeResponse
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TravelExtrasApiService {

    @POST("mobile/ancillaries/v1/make/ancillary/hex")
    suspend fun addHeathrowExpress(
        @Body request: HeathrowExpressRequestData
    ): ResponseBody

    @POST("mobile/ancillaries/v1/make/ancillary")
    suspend fun removeAncillaries(
        @Body request: RemoveAncillariesRequest
    ): ResponseBody

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/mobile/ancillaries/v1/make/ancillary/insurance")
    suspend fun addInsuranceData(
        @Body insurance: TravelInsurance
    ): ResponseBody

    @POST("mobile/ancillaries/v1/make/ancillary/lounge")
    suspend fun updateLounge(
        @Body request: LoungeRequest
    ): LoungeResponse
}
