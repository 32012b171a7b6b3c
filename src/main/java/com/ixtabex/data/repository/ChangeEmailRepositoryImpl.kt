/*
 * Forwards an email change request to EmailApiService and returns the raw response body without
 * reading it. The Singleton scope shares one instance within its injection component.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.EmailApiService
import com.ixtabex.data.remote.dto.ProfileModifyDto
import com.ixtabex.module.profile.myDetails.changeEmail.domain.ChangeEmailRepository
import okhttp3.ResponseBody
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChangeEmailRepositoryImpl @Inject constructor(
    private val emailApiService: EmailApiService
) : ChangeEmailRepository {
    override suspend fun updateEmail(requestBody: ProfileModifyDto): ResponseBody =
        emailApiService.updateEmail(requestBody)
}
