/*
 * Implements the email repository by passing the request DTO straight to the API service.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.SendEmailApiService
import com.ixtabex.data.remote.dto.SendEmailDto
import com.ixtabex.module.profile.email.domain.SendEmailRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class SendEmailRepositoryImpl @Inject constructor(
    private val sendEmailApiService: SendEmailApiService
) : SendEmailRepository {
    /**
     * The API service's nullable body and any exception it throws reach the caller unchanged.
     */
    override suspend fun sendEmail(requestBody: SendEmailDto): ResponseBody? {
        return sendEmailApiService.sendEmail(requestBody)
    }
}
