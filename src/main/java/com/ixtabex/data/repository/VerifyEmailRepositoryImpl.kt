/*
 * Sends an email verification token and profile data through a Retrofit service that the base
 * class builds. It returns an unexecuted Call, so the caller chooses sync or async execution.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.EmailApiService
import com.ixtabex.data.remote.dto.ProfileModifyDto
import com.ixtabex.module.profile.myDetails.verifyEmail.domain.VerifyEmailRepository
import com.ixtabex.network.refactor.service.IxtaBexRestService

import okhttp3.ResponseBody

import retrofit2.Call

class VerifyEmailRepositoryImpl : IxtaBexRestService(), VerifyEmailRepository {
    /**
     * The service is created once for each repository instance, when that instance is constructed.
     */
    private val emailApiService = getRetrofit(true).create(EmailApiService::class.java)

    override fun verifyEmail(
        token: String,
        requestBody: ProfileModifyDto
    ): Call<ResponseBody> {
        return emailApiService.verifyEmail(token, requestBody)
    }
}
