/*
 * Sends an email-verification request and reports the reply to an IxtaBexResponseListener as a
 * success or a failure. The invoke operator shows a progress dialog, wraps the email in the nested
 * profile DTO that the repository expects, and queues the call to run asynchronously. Each
 * callback calls onRequestFinished before it reports anything. A reply counts as success only when
 * it is HTTP-successful, has a body, and that body parses to no error list. The data passed to the
 * listener is always null.
 */
package com.ixtabex.module.profile.myDetails.verifyEmail.domain

import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.data.remote.dto.CustLoyaltyDto
import com.ixtabex.data.remote.dto.CustomerDto
import com.ixtabex.data.remote.dto.ErrorsJson
import com.ixtabex.data.remote.dto.ProfileDto
import com.ixtabex.data.remote.dto.ProfileModifyDto
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.SecurityInfo
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.network.utils.LogUtils

import okhttp3.ResponseBody

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VerifyEmailUseCase(private val repository: VerifyEmailRepository) {

    operator fun invoke(
        token: String,
        email: String,
        listener: IxtaBexResponseListener<Unit>
    ) {
        // Both callbacks below close this with onRequestFinished.
        InternetActionManager.existing.showProgressDialog()

        val profileModifyDto = ProfileModifyDto(
            ProfileDto(
                customer = CustomerDto(
                    custLoyalties = listOf(
                        CustLoyaltyDto(
                            SecurityInfo(email)
                        )
                    )
                )
            )
        )

        // enqueue returns at once, and the result arrives later in exactly one of the two
        // callbacks.
        repository.verifyEmail(token, profileModifyDto).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                InternetActionManager.existing.onRequestFinished()
                LogUtils.e(t)

                listener.onFailure(null, ServiceError())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                InternetActionManager.existing.onRequestFinished()

                val body = response.body()
                if (response.isSuccessful && body != null) {
                    try {
                        // body.string() reads the whole response stream, so the body can be read
                        // only once here.
                        val errorsJson = JsonUtils.fromJson(body.string(), ErrorsJson::class.java)

                        // A successful response carrying an error list is a failure; code 309 passes its message on
                        errorsJson?.errors?.errors?.let { errors ->
                            errors.forEach { error ->
                                if (!StringUtils.isBlank(error.code)) {
                                    // A non-numeric code falls back to 0, so it is skipped like
                                    // any other code that is not 309. For example, code "abc"
                                    // becomes 0 and the loop moves on.
                                    val code = try {
                                        error.code.toInt()
                                    } catch (e: NumberFormatException) {
                                        0
                                    }
                                    if (code != 309) return@forEach

                                    val serviceError = ServiceError()
                                        .apply {
                                            this.statusCode = code
                                            this.errorMsg = error.value
                                        }
                                    listener.onFailure(null, serviceError)
                                    // This returns from onResponse, so the onSuccess call below is
                                    // never reached.
                                    return
                                }
                            }

                            // Reached when the list has no usable 309 entry, including when the
                            // list is empty. The error then carries no code and no message.
                            listener.onFailure(null, ServiceError())
                            return
                        }
                    } catch (e: JSONException) {
                        // The exception is logged, and control falls through to onSuccess.
                        LogUtils.e(e)
                    }

                    // Also reached when errorsJson or either of its nested errors fields is null.
                    listener.onSuccess(null)
                } else {
                    // Covers a non-2xx status and a successful status with no body.
                    listener.onFailure(null, ServiceError())
                }
            }
        })
    }
}
