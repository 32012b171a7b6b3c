/*
 * Checks successful HTTP responses whose body is a JSON object and throws ServiceErrorException
 * when validation fails. For each such response, intercept peeks the body, fetchFilter takes the
 * Filter named by the calling method's FilterType annotation or falls back to
 * ResponseJsonErrorFilter, and when validateResponse returns false, createError builds the
 * ServiceError from that filter's error fields.
 */
package com.ixtabex.data.remote.api.interceptor

import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.utils.StringResources
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.filter.Filter
import com.ixtabex.network.filter.ResponseJsonErrorFilter
import java.io.IOException
import kotlin.reflect.full.createInstance
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import retrofit2.Invocation

/**
 * Intercepts all response to check for any api errors
 */
class ServiceErrorHandlerInterceptor : Interceptor {

    /**
     * A positive errorMsgId overrides all other text; otherwise errorMsg is kept unless it is
     * empty, equals errorMsgCode or is "null", and is then replaced by the string resolved from
     * errorMsgCode, so errorMsg "null" with code "E1" yields E1's resolved text.
     */
    private fun createError(
        errorCode: Int,
        errorMsg: String?,
        errorMsgCode: String?,
        errorMsgId: Int,
        title: String?
    ): ServiceError {
        val error = ServiceError()
        error.statusCode = errorCode

        val resolvedMsg = if (errorMsgCode.isNullOrEmpty()) ""
        else StringResources.resolveString(errorMsgCode)
        var msg = errorMsg
        if (msg.isNullOrEmpty() || msg == errorMsgCode || msg.equals(
                "null",
                ignoreCase = true
            )
        ) {
            msg = resolvedMsg
        }

        if (errorMsgId > 0) {
            msg = IxtaBexApplication.getAppResources().getString(errorMsgId)
        }

        if (!msg.isNullOrEmpty()) {
            error.errorMsg = msg
        }
        if (title != null) {
            error.title = title
        }
        if (errorMsgCode != null) {
            error.code = errorMsgCode
        }
        return error
    }

    private fun fetchFilter(request: Request): Filter? {
        var filter: Filter? = null
        val method = request.tag(Invocation::class.java)?.method()
        val name = request.tag(Invocation::class.java)?.method()?.returnType?.name

        // Methods declared to return retrofit2.Call skip validation; a request without an
        // Invocation tag still gets ResponseJsonErrorFilter.
        if (name == "retrofit2.Call") return null

        val filterType = method?.getAnnotation(FilterType::class.java)

        // createInstance needs a constructor with no parameters or only optional ones.
        filter = filterType?.clazz?.createInstance()
        if (filter == null) {
            filter = ResponseJsonErrorFilter()
        }
        return filter
    }

    private fun isJsonObject(item: String): Boolean {
        return item.trim().run { startsWith("{") && endsWith("}") }
    }

    /**
     * @param chain The input chain with reqeust and responses
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.isSuccessful) {
            // peekBody reads a copy, so the body stays readable downstream; empty or non-object
            // bodies such as arrays pass through unchecked.
            val json = response.peekBody(Long.MAX_VALUE).string()
            if (json.isEmpty() || !isJsonObject(json)) return response

            val jsonObj = JSONObject(json)

            val filter = fetchFilter(response.request)

            if (filter != null) {
                if (filter.validateResponse(jsonObj, response.headers) == false) {
                    val error = createError(
                        filter.errorCode,
                        filter.errorMsg,
                        filter.errorCodeName,
                        filter.errorMsgId,
                        filter.title
                    )
                    throw ServiceErrorException(error)
                }
            }
        }
        return response
    }
}
