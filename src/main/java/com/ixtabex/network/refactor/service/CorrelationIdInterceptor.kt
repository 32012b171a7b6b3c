/*
 * Copies the X-Correlation-ID header of each response into CrossServicesAuthStorage after the call
 * returns.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.utils.CrossServicesAuthStorage
import okhttp3.Interceptor
import okhttp3.Response

class CorrelationIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Only a response that carries the header overwrites the stored id; a response without it
        // leaves the earlier value in place.
        response.headers["X-Correlation-ID"]?.apply {
            CrossServicesAuthStorage.correlationId = this
        }
        return response
    }
}
