/*
 * Retrofit endpoint that posts an air check-in request and returns the raw HTTP response body.
 */
package com.ixtabex.module.checkInPurchase

import com.ixtabex.network.model.AirCheckInRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckInApiService {
    @POST("mobile/ground-ops/v1/checkin")
    suspend fun checkIn(@Body body: AirCheckInRequest): Response<ResponseBody>
}
