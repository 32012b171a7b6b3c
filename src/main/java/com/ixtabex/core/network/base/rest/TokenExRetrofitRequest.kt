/*
 * Runs a TokenEx tokenization through the subclass's tokenize and records the outcome in the
 * response wrapper. load marks SUCCESS when the response's success flag is set. Otherwise, or on
 * any exception, handleTokenError marks FAILURE and may set a service error.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import com.ixtabex.network.ResponseWrapper
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.interfaces.TokenExService
import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.LogUtils
import com.ixtabex.network.utils.RetrofitUtils
import org.json.JSONException

abstract class TokenExRetrofitRequest(
    context: Context?,
    request: BaseRequest<TokenizeResponse>
) : BaseRetrofitRequest<TokenizeResponse>(context, request) {

    @Throws(JSONException::class)
    protected abstract fun tokenize(service: TokenExService): TokenizeResponse

    private fun handleTokenError(error: String?) {
        responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.FAILURE
        // An error string that begins with 2001 becomes ServiceError 2000; any other error, or a
        // null one, leaves the wrapper's existing error as it is.
        if (error != null && error.startsWith("2001")) {
            responseWrapper.serviceError = ServiceError(2000, null)
        }
        // Copies the wrapper's error, if there is one, onto this request's serviceError.
        responseWrapper.serviceError?.let { set ->
            serviceError = set
        }

    }

    override fun load() {
        setDefaultError()
        val service = RetrofitUtils.tokenExRetrofit
            .create(TokenExService::class.java)
        try {
            val response = tokenize(service)
            LogUtils.d("response: $response")

            if (response.success) {
                responseWrapper.responseObject = response
                responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.SUCCESS
                return
            }

            handleTokenError(response.error)

        } catch (e: Exception) {
            LogUtils.e(e)
            handleTokenError(null)
        }
    }

}
