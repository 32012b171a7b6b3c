/*
 * Posts a SendEmailDto to the email utility endpoint and returns the raw nullable body, which
 * callers must close.
 */
package com.ixtabex.data.remote.api

import com.ixtabex.data.remote.dto.SendEmailDto

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

interface SendEmailApiService {
    @POST("/mobile/utilities/v1/email")
    suspend fun sendEmail(@Body body: SendEmailDto): ResponseBody?
}
