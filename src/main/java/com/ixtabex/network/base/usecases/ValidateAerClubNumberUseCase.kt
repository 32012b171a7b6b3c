/*
 * Checks a frequent flyer number for a loyalty program against the traveller's first and last
 * name, and reports only pass or fail to an IxtaBexResponseListener<Void>. The outcome depends on
 * whether Retrofit produced an error body. On failure, proceedValidationResponse parses the error
 * JSON into a LoyaltyNumberValidationResult and turns it into a ServiceError.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.LoyaltyNumberValidationResult
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.requests.ValidateProgramNumberRequest
import com.ixtabex.network.utils.JsonUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValidateAerClubNumberUseCase : IxtaBexRestService() {

    private val ixtabexServiceEndpoints: IxtabexServiceEndpoints

    init {
        ixtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
    }

    operator fun invoke(
        programCode: String,
        ffn: String,
        firstName: String,
        lastName: String,
        listener: IxtaBexResponseListener<Void>
    ) {
        ixtabexServiceEndpoints.validateFrequentFlyerNumber(
            programCode,
            ffn,
            ValidateProgramNumberRequest(
                firstName,
                lastName
            )
        )
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    val error = response.errorBody()
                    // Retrofit sets errorBody only for non-2xx responses, so any 2xx reply counts
                    // as a valid number whatever its body holds, and onSuccess receives null.
                    if (error != null) {
                        listener.onFailure(null, proceedValidationResponse(error))
                    } else {
                        listener.onSuccess(null)
                    }
                }

                // string() consumes the error stream, so this runs once per response. A code of
                // "12" becomes ServiceError(12, message) and a null code falls back to -1, while a
                // non-numeric code throws from toInt and, like malformed JSON, ends in
                // ServiceError(-1, "").
                private fun proceedValidationResponse(error: ResponseBody) = try {
                    JsonUtils.jsonParser.fromJson(
                        error.string(),
                        LoyaltyNumberValidationResult::class.java
                    )
                        .let { validationResult ->
                            ServiceError(
                                validationResult.code?.toInt() ?: -1,
                                validationResult.message
                            )
                        }
                } catch (e: Exception) {
                    ServiceError(-1, "")
                }

                override fun onFailure(
                    call: Call<ResponseBody?>,
                    t: Throwable
                ) {
                    // The first argument to onFailure is null here, as it is on the error-body
                    // path.
                    listener.onFailure(null, ServiceError(-1, t.message))
                }
            })
    }
}
