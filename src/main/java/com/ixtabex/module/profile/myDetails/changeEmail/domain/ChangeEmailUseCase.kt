/*
 * Changes the customer's email by sending a profile update that holds only the new address, and
 * reports the outcome as a flow of Resource states. The response text is parsed first as an error
 * document and then as a success document. An error list containing code "300" gives
 * EmailAlreadyUsedException, and any other error list gives UnrecognisedEmailErrorException.
 * Otherwise the echo token is the success value.
 */
package com.ixtabex.module.profile.myDetails.changeEmail.domain

import com.ixtabex.data.remote.dto.CustomerDto
import com.ixtabex.data.remote.dto.EmailDto
import com.ixtabex.data.remote.dto.ErrorsJson
import com.ixtabex.data.remote.dto.ProfileDto
import com.ixtabex.data.remote.dto.ProfileModifyDto
import com.ixtabex.data.remote.dto.SuccessJson
import com.ixtabex.module.common.Resource
import com.ixtabex.network.utils.JsonUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeEmailUseCase @Inject constructor(
    private val repository: ChangeEmailRepository,
) {

    operator fun invoke(
        email: String,
    ): Flow<Resource<String>> = flow {
        try {
            emit(Resource.Loading)

            val requestDto = ProfileModifyDto(
                profile = ProfileDto(
                    customer = CustomerDto(
                        emails = listOf(
                            EmailDto(value = email)
                        )
                    )
                )
            )

            val responseBody = repository.updateEmail(requestDto)

            // A response body can be consumed only once, so the text is kept here and parsed twice
            // below.
            val responseBodyString = responseBody.string()

            val errorsJson = JsonUtils.fromJson(responseBodyString, ErrorsJson::class.java)
            val errors = errorsJson?.errors

            if (errors?.errors != null) {
                for (error in errors.errors) {
                    // The first match wins; for example, error codes "120" and "300" together
                    // still give EmailAlreadyUsedException.
                    if (error.code == EMAIL_ALREADY_USED_ERROR_CODE) {
                        emit(Resource.Error(EmailAlreadyUsedException()))
                        return@flow
                    }
                }

                emit(Resource.Error(UnrecognisedEmailErrorException()))
                return@flow
            }

            val successJson = JsonUtils.fromJson(responseBodyString, SuccessJson::class.java)
            // The value is null when parsing yields nothing or the token is absent.
            emit(Resource.Success(successJson?.echoToken))
        } catch (exception: Exception) {
            emit(Resource.Error(exception))
        }
    }

    companion object {

        const val EMAIL_ALREADY_USED_ERROR_CODE = "300"
    }
}
