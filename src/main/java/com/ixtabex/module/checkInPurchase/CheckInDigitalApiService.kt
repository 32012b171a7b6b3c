/*
 * Retrofit endpoint posting the same air check-in request to a separate digital path, returning
 * the raw HTTP response.
 */
package com.ixtabex.module.checkInPurchase

import com.ixtabex.network.model.AirCheckInRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckInDigitalApiService {
    @POST("mobile-dg/v1/ground-ops/checkin")
    suspend fun checkIn(@Body body: AirCheckInRequest): Response<ResponseBody>
}
