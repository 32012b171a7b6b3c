/*
 * Abstracts submitting a profile modification and getting back its raw, non-null response body.
 */
package com.ixtabex.module.profile.myDetails.changeEmail.domain

import com.ixtabex.data.remote.dto.ProfileModifyDto
import okhttp3.ResponseBody

interface ChangeEmailRepository {

    suspend fun updateEmail(requestBody: ProfileModifyDto): ResponseBody
}
