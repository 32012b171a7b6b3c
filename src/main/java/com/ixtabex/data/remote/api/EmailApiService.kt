/*
 * Profile email endpoints. updateEmail is a suspend call that returns the raw body. verifyEmail
 * returns a Call that the caller must execute or enqueue, and sends a profile auth token header.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.data.remote.dto.ProfileModifyDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface EmailApiService {
    @PUT("/mobile/loyalty/v1/profiles/updateemail")
    suspend fun updateEmail(@Body requestBody: ProfileModifyDto): ResponseBody

    @POST("/mobile/loyalty/v1/profiles/verifyEmail")
    fun verifyEmail(
        @Header("X-Profile-Auth-Token") token: String,
        @Body requestBody: ProfileModifyDto,
    ): Call<ResponseBody>
}
