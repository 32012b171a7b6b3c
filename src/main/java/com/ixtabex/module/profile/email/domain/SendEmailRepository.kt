/*
 * Abstracts sending a built email request; the response body may be null.
 */
package com.ixtabex.module.profile.email.domain

import com.ixtabex.data.remote.dto.SendEmailDto
import okhttp3.ResponseBody

interface SendEmailRepository {

    suspend fun sendEmail(requestBody: SendEmailDto): ResponseBody?
}
