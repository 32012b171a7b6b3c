package com.ixtabex.network.refactor.service

import android.text.TextUtils
import com.ixtabex.ApiType
import com.ixtabex.ConfigsProvider
import com.ixtabex.core.model.ApiGatewayFeatureToggles
import com.ixtabex.core.model.FeatureTogglesHolder
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.filter.AuthTokenFilter
import com.ixtabex.network.filter.Filter
import com.ixtabex.network.filter.FilterChain
import com.ixtabex.network.parsers.FullParser
import com.ixtabex.network.parsers.ResponseParser
import com.ixtabex.network.parsers.TokenParser
import com.ixtabex.network.refactor.listener.IxtaBexQueueResponseListener
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.pojo.ApiCall
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.network.utils.LogUtils
import com.auth0.android.request.HttpMethod
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import okhttp3.Headers
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit instances are cached per ApiType in the companion object, so every instance of this
 * service shares them.
 */
open class IxtaBexRestService : RestService() {
    private val GSON_PARSER = JsonUtils.jsonParser
    private val RESPONSE_CODE_NO_CONTENT = 204

    internal val apiHelper: ApiHelper

    /**
     * Both APIs are built when the object is constructed, so a missing gateway configuration fails
     * here rather than on first use.
     */
    init {
        val digitalServiceApi = getApi<IxtabexDigitalServiceEndpoints>(ApiType.Digital)
        val legacyServiceApi = getApi<IxtabexServiceEndpoints>(ApiType.Legacy)
        apiHelper = ApiHelper(digitalServiceApi, legacyServiceApi)
    }

    protected fun getHolder(): ApiGatewayFeatureToggles {
        return FeatureTogglesHolder.getApiGatewayFeatureToggles()
    }

    /**
     * Function for getting data from server and converting to desired response object
     *
     * @param call            retrofit call object
     * @param callback        Implementation of IxtaBexResponseListener, with success and failure callbacks.
     * @param responseType    Desired response object, to which result will be converted.
     * @param RESPONSE        response type
     */
    protected fun <RESPONSE> callEndPoint(
        call: Call<ResponseBody>, callback: IxtaBexResponseListener<RESPONSE>,
        needToken: Boolean, responseType: Class<RESPONSE>, chainParseResponse: Boolean = true,
        showProgressDialog: Boolean = true
    ) {
        // Every started request must be paired with onRequestFinished on each path, or the
        // progress state stays open.
        if (showProgressDialog) InternetActionManager.getInstance().onRequestStarted()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                if (showProgressDialog) InternetActionManager.getInstance().onRequestFinished()
                t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                // The wrapper drops any response and passes null to the caller, so transport
                // failures never carry a partial result.
                processFailureResponse(object : IxtaBexResponseListener<RESPONSE> {
                    override fun onSuccess(response: RESPONSE?) {}
                    override fun onFailure(response: RESPONSE?, error: ServiceError) {
                        callback.onFailure(null, error)
                    }
                })
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>) {
                // A 204 returns before parsing, after onRequestFinished is called.
                if (response.code() == RESPONSE_CODE_NO_CONTENT) { //nothing to parse
                    if (showProgressDialog) InternetActionManager.getInstance().onRequestFinished()
                    callback.onSuccess(null)
                    return
                }
                if (!response.isSuccessful) {
                    if (showProgressDialog) InternetActionManager.getInstance().onRequestFinished()
                    processErrorResponse(response, callback)
                    return
                }
                val body: String? = response.body()?.string()

                val headers = response.headers()
                LogUtils.i("Network-Layer: request: " + response.raw().request)
                // Only header names are logged, values may carry credentials
                LogUtils.i("Network-Layer: headers: " + response.raw().request.headers.names())
                // A body that is null or empty becomes a null JSONObject, which
                // processSuccessResponse still validates.
                val res = try {
                    if (body != null && body.isNotEmpty()) JSONObject(body) else null
                } catch (e: JSONException) {
                    LogUtils.e("Network-Layer: " + e.message)
                    // For the request method matching that constant, unparsable JSON counts as
                    // success with a null result; any other method fails with the parse error.
                    if (showProgressDialog) InternetActionManager.getInstance().onRequestFinished()
                    if (response.raw().request.method == HttpMethod.POST.toString())
                        callback.onSuccess(null)
                    else {
                        val error = ServiceError()
                        error.setErrorMsg(e.message)
                        callback.onFailure(null, error)
                    }
                    // Either way the request ends here.
                    return
                }

                processSuccessResponse(call, res, responseType, needToken, headers,
                    object : IxtaBexResponseListener<RESPONSE> {
                        override fun onSuccess(response: RESPONSE?) {
                            if (showProgressDialog) InternetActionManager.getInstance().onRequestFinished()
                            callback.onSuccess(response)
                        }

                        override fun onFailure(response: RESPONSE?, error: ServiceError) {
                            if (showProgressDialog) InternetActionManager.getInstance().onRequestFinished()
                            callback.onFailure(response, error)
                        }
                    }, chainParseResponse)
            }
        })
    }

    /**
     * Function for getting data from server and converting to desired response object
     *
     * @param call            retrofit call object
     * @param callback        Implementation of IxtaBexResponseListener, with success and failure callbacks.
     * @param responseType    Desired response object, to which result will be converted.
     * @param RESPONSE        response type
     */
    private fun <RESPONSE> callEnqueuedEndPoint(
        call: Call<ResponseBody>, callback: IxtaBexResponseListener<RESPONSE>,
        needToken: Boolean, responseType: Class<RESPONSE>, chainParseResponse: Boolean = true
    ) {
        // Unlike callEndPoint, this path does not touch the progress indicator and does not
        // special-case 204.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>) {
                if (!response.isSuccessful) return processErrorResponse(response, callback)
                var body: String? = response.body()?.string()
                // An empty body becomes a null JSONObject, as in callEndPoint.
                if (body == null) body = ""
                val res = if (!body.isNullOrEmpty()) JSONObject(body) else null
                val headers = response.headers()
                processSuccessResponse(call, res, responseType, needToken, headers, callback, chainParseResponse)
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                processFailureResponse(callback)
            }
        })
    }

    fun <TYPE> enqueueCalls(
        apiCall: ApiCall<TYPE>, listener: IxtaBexQueueResponseListener?, chainParseResponse: Boolean = true
    ) {
        // A call without a Retrofit call is skipped, and the listener hears nothing.
        if (apiCall.call == null)
            return

        callEnqueuedEndPoint(apiCall.call!!, object : IxtaBexResponseListener<TYPE> {
            override fun onSuccess(response: TYPE?) {
                val nextCall = listener?.onNextCall(apiCall.id, response)
                if (nextCall?.call != null) {
                    // The recursive call passes chainParseResponse on, so later calls in the chain
                    // parse the same way.
                    enqueueCalls(nextCall, listener, chainParseResponse)
                }
            }

            override fun onFailure(response: TYPE?, error: ServiceError) {
                val nextCall = listener?.onFailure(apiCall.id, response, error)
                if (nextCall?.call != null) {
                    enqueueCalls(nextCall, listener, chainParseResponse)
                }
            }
        }, false, apiCall.responseType, chainParseResponse)
    }

    private inline fun <reified T> getApi(apiType: ApiType): T {
        return getRetrofit(apiType = apiType).create(T::class.java)
    }

    /**
     * The class of a response a listener takes as nullable (`Listener<T?>`): the same class, typed
     * for callEndPoint.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Any> nullableType(type: Class<T>): Class<T?> = type as Class<T?>

    private fun <RESPONSE> getParserChain(responseType: Class<RESPONSE>): ResponseParser? {
        // Arrays and Map types parse as lists; for example, a String[] type makes the data and
        // body token parsers list-aware.
        val isList = responseType.isArray || responseType.isAssignableFrom(Map::class.java)
        // Parsers are tried in this order: "data", then "body", then "array", then the full parser
        // as fallback.
        return TokenParser("data", isList).addNextParser(TokenParser("body", isList)).addNextParser(
            TokenParser("array")
        ).addNextParser(FullParser())
    }

    private fun isAuthTokenValid(response: JSONObject?, authTokenFilter: Filter, needToken: Boolean): Boolean {
        // Without needToken the result is always true; with it, the filter decides.
        return needToken && authTokenFilter.validateWLResponse(response, null) || !needToken
    }

    @Throws(JSONException::class)
    private fun <RESPONSE> parseResponse(response: String, responseType: Class<RESPONSE>?): RESPONSE? {
        var object1: Any? = response
        if (responseType == null) return null
        LogUtils.i("Network-Layer: response: ")
        // Logs the response in 1000-character slices; a 2500-character body gives slices 0-1000,
        // 1000-2000 and 2000-2500.
        val loopStep = 1000
        val loopCount = response.length / loopStep
        // The inclusive range adds one extra pass, which logs an empty slice when the length is an
        // exact multiple of 1000.
        for (i in 0..loopCount) {
            var end = (i + 1) * loopStep
            if (end > response.length) {
                end = response.length
            }
            LogUtils.i(response.substring(i * loopStep, end))
        }
        if (!TextUtils.isEmpty(response)) {
            var result: Any? = null
            // A String type gets the raw text back and bypasses Gson; a String[] type is parsed
            // by Gson like any other type.
            if (responseType.isInstance("")) {
                result = object1
            } else {
                result = GSON_PARSER.fromJson<RESPONSE>(response, responseType)
            }
            // The cast is unchecked, so a type mismatch surfaces only where the caller uses the
            // value.
            return result as RESPONSE?
        } else {
            return null
        }
    }

    /**
     * A non-2xx reply: the filters read its error body as they read any reply, and the failure
     * carries their message with their code, or the reply's status when they know no code, and
     * the code of the reply's first message (as ResponseUtils keeps it for adapter replies).
     */
    private fun <RESPONSE> processErrorResponse(response: Response<ResponseBody>, listener: IxtaBexResponseListener<RESPONSE>) {
        val json = try {
            JSONObject(response.errorBody()?.string().orEmpty())
        } catch (e: JSONException) {
            null
        }
        FilterChain.validateResponse(json, response.headers())
        processFailureResponse(listener, FilterChain.getErrorCode().takeIf { it != 0 } ?: response.code(),
            json?.optJSONArray("messages")?.optJSONObject(0)?.optString("code", null))
    }

    private fun <RESPONSE> processFailureResponse(
        listener: IxtaBexResponseListener<RESPONSE>, statusCode: Int = FilterChain.getErrorCode(), code: String? = null
    ) {
        LogUtils.e("Network-Layer: response error JSON")
        // The error details come from FilterChain's static state, which is the state left by the
        // last validation.
        val error = ServiceError()
        handleError(
            error,
            FilterChain.getErrorMsg(),
            FilterChain.getErrorMsgCode(),
            FilterChain.getErrorMsgId(),
            FilterChain.getTitle()
        )
        error.setStatusCode(statusCode)
        error.code = code
        listener.onFailure(null, error)
    }

    private fun <RESPONSE> processSuccessResponse(
        call: Call<ResponseBody>?, response: JSONObject?, responseType: Class<RESPONSE>,
        needToken: Boolean, headers: Headers, listener: IxtaBexResponseListener<RESPONSE>,
        chainParseResponse: Boolean = true
    ) {
        val authTokenFilter = AuthTokenFilter()
        if (isAuthTokenValid(response, authTokenFilter, needToken)
            && FilterChain.validateResponse(response, headers)
        ) {
            var responseResult: RESPONSE? = null
            try {
                // A nested "body" object is unwrapped before parsing; otherwise the whole response
                // is used.
                val json = if (response != null && !response.isNull("body")
                    && response.optJSONObject("body") != null
                ) response.optJSONObject("body") else response
                val responseString =
                    if (chainParseResponse) getParserChain(responseType)?.parse(json) else json.toString()
                if (responseString != null) {
                    responseResult = parseResponse(responseString, responseType)
                }
                // A listener exception thrown here is not caught, except for a JSONException or a
                // JsonSyntaxException.
                listener.onSuccess(responseResult)
            } catch (e: JSONException) {
                LogUtils.e(e)
                LogUtils.e("Network-Layer: parse error, response: $response")
                val error = ServiceError()
                error.setErrorMsg(e.message)
                // responseResult is still null at this point, because the exception occurs before
                // the assignment completes.
                listener.onFailure(responseResult, error)
            } catch (e: JsonSyntaxException) {
                // A reply the model cannot read fails as a parse error does.
                LogUtils.e("Network-Layer: model parse error, response: $response")
                val error = ServiceError()
                error.setErrorMsg(e.message)
                listener.onFailure(responseResult, error)
            }
        } else { //Error has been occurred
            LogUtils.e("Network-Layer: error response: $response")
            val error = ServiceError()
            handleError(
                error,
                FilterChain.getErrorMsg(),
                FilterChain.getErrorMsgCode(),
                FilterChain.getErrorMsgId(),
                FilterChain.getTitle()
            )
            error.setStatusCode(FilterChain.getErrorCode())
            listener.onFailure(null, error)
        }
    }

    fun getRetrofit(refresh: Boolean = false, apiType: ApiType = ApiType.Legacy): Retrofit {
        // If no gateway matches apiType, the first configured gateway is used; if the list is
        // empty, an exception is thrown.
        val currentApiConfiguration = ConfigsProvider.getConfigs().apiGateways.find {
            it.apiType == apiType
        } ?: ConfigsProvider.getConfigs().apiGateways.firstOrNull() ?: throw UnsupportedOperationException(
            "Can't find configuration for any type"
        )

        var retrofit = retrofits[apiType]
        // With refresh true, or once the configuration names another host (the environment
        // switch), the cached instance is rebuilt and replaced in the shared map.
        if (retrofit == null || refresh || retrofit.baseUrl().toString() != currentApiConfiguration.baseUrl) {
            retrofit = initRetrofit(currentApiConfiguration)
            retrofits[apiType] = retrofit
        }
        return retrofit
    }

    companion object {
        /**
         * A plain mutable map with no synchronization, so concurrent getRetrofit calls may build
         * duplicate instances.
         */
        private var retrofits: MutableMap<ApiType, Retrofit> = mutableMapOf()
    }
}
