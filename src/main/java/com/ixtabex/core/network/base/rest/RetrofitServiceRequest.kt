/*
 * Runs a loader request against a Retrofit service of type W and stores the parsed T in the
 * response wrapper. load creates the service, logs the first request parameter when there is one,
 * and lets the subclass produce the result through parseResponse. A non-null result marks SUCCESS,
 * while a null result or any exception marks FAILURE.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import com.ixtabex.network.ResponseWrapper
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.network.utils.LogUtils
import org.json.JSONException
import retrofit2.Retrofit

abstract class RetrofitServiceRequest<T : Any, W : Any>(
    context: Context?,
    request: BaseRequest<T>,
    private val clazz: Class<W>,
    private val retrofit: Retrofit,
) : BaseRetrofitRequest<T>(context, request) {

    @Throws(JSONException::class)
    protected abstract fun parseResponse(service: W): T?

    private fun markFailed() {
        responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.FAILURE
    }

    override fun load() {
        setDefaultError()
        val service = retrofit.create(clazz)
        val params: Array<out Any?>? = request.getParams()
        // Guards the index access below: with null or empty params nothing is logged.
        val hasParams = params != null && params.isNotEmpty()

        if (hasParams) {
            LogUtils.d("request: " + JsonUtils.toJson(request.getParams()[0]))
        }
        try {
            val response = parseResponse(service)
            LogUtils.d("response: $response")

            if (response != null) {
                responseWrapper.responseObject = response
                responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.SUCCESS
                return
            }

            markFailed()

        } catch (e: Exception) {
            LogUtils.e(e)
            markFailed()
        }
    }
}
