/*
 * Builds and sends a message asking the user to confirm an email address, and reports progress as
 * a cold flow of Resource states. Collecting the flow first emits Loading. It then fills the
 * caller's HTML template with a greeting name and a verification link built from the token, dates
 * the request in current UTC and hands it to the repository. Success carries no data, and any
 * exception thrown along the way becomes an Error.
 */
package com.ixtabex.module.profile.email.domain

import com.ixtabex.core.utils.DateUtils
import com.ixtabex.data.remote.dto.EmailContentDto
import com.ixtabex.data.remote.dto.EmailHeaderDto
import com.ixtabex.data.remote.dto.SendEmailDto
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.Customer
import com.ixtabex.profile.utils.ProfileUtils
import com.ixtabex.search.model.Constants
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val VERIFY_EMAIL_TOKEN_PARAMETER_NAME = "emailtoken"

private const val VERIFY_EMAIL_DEFAULT_LANGUAGE = "EN"

private const val VERIFY_EMAIL_SUBJECT = "Confirm Your Email"

private const val VERIFY_EMAIL_DEFAULT_USERNAME = "User"

class SendEmailUseCase @Inject constructor(
    private val repository: SendEmailRepository,
    @Named("storedCustomer") private val storedCustomer: Customer?
) {

    operator fun invoke(
        token: String,
        email: String,
        emailHtmlContent: String,
    ): Flow<Resource<Any>> = flow {
        try {
            emit(Resource.Loading)

            val header = EmailHeaderDto(
                subject = VERIFY_EMAIL_SUBJECT,
                tos = listOf(email),
            )

            // Falls back to "User" when no given name comes back; storedCustomer itself may be
            // null.
            val userName = ProfileUtils.getGivenName(storedCustomer) ?: VERIFY_EMAIL_DEFAULT_USERNAME
            val emailVerifyUrl = String.format(Constants.EMAIL_URL, VERIFY_EMAIL_TOKEN_PARAMETER_NAME, token)
            // Fills the template by position: the first placeholder gets the name and the second
            // gets the link, so a template needing a third argument throws here and ends as Error.
            val finalHtmlContent = String.format(emailHtmlContent, userName, emailVerifyUrl)

            val content = EmailContentDto(
                textContent = finalHtmlContent,
            )

            val requestBody = SendEmailDto(
                createDateTime = DateUtils.currentUtcIso8601(),
                language = VERIFY_EMAIL_DEFAULT_LANGUAGE,
                header = header,
                content = content
            )

            // The returned body is never read; getting past this call is what counts as success.
            repository.sendEmail(requestBody)
            emit(Resource.Success(null))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
