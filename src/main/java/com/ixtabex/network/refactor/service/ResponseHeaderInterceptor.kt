/*
 * Inspects the headers of each response passing through this OkHttp interceptor and copies auth
 * tokens, cookies, the correlation ID and an X-Token into shared storage objects. The request is
 * sent first, then the four checks run in order on the response headers. The response is returned
 * unchanged. Each check writes only when its header is present, so a response without these
 * headers leaves the stored values as they were.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.network.utils.CookieStorage
import com.ixtabex.network.utils.CrossServicesAuthStorage
import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ResponseHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val headers = response.headers
        checkAuthorization(headers)
        checkCookies(headers)
        checkCorrelationId(headers, request)
        checkXToken(headers)
        return response
    }

    private fun checkAuthorization(headers: Headers) {
        // Which header supplies the new token depends on the current login state: Authorization
        // when already authorized, X-Profile-Auth-Token otherwise; either one is stored through
        // saveAuthToken.
        if (AccountStorageUtils.isAuthorized()) {
            headers["Authorization"]?.let { auth ->
                AccountStorageUtils.saveAuthToken(auth)
            }
        } else {
            headers["X-Profile-Auth-Token"]?.let { auth ->
                AccountStorageUtils.saveAuthToken(auth)
            }
        }
    }

    private fun checkCookies(headers: Headers) {
        // Header lookup ignores case, so Set-Cookie lines in any casing are collected, one list
        // entry per header line.
        val cookies = headers.values("set-cookie")
        if (!cookies.isEmpty()) {
            CookieStorage.saveCookies(cookies)
        }
    }

    private fun checkCorrelationId(headers: Headers, request: Request) {
        headers["X-Correlation-ID"]?.let { correlationId ->
            CrossServicesAuthStorage.apply {
                // The stored ID is replaced when none is held yet, or when the request did not
                // send this exact name-value pair, so a new ID from the server takes over.
                if (this.correlationId.isNullOrEmpty() ||
                    !request.headers.contains(Pair("X-Correlation-ID", correlationId))
                ) {
                    this.correlationId = correlationId
                }
            }
        }
    }

    private fun checkXToken(headers: Headers) {
        headers["X-Token"]?.let { header ->
            CrossServicesAuthStorage.headerXToken = header
        }
    }
}
