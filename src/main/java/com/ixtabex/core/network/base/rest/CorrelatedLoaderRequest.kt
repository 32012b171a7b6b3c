/*
 * Loader request that adds the constructor's correlation value as the correlationId header. As a
 * ResponseListener, it wakes threads waiting on lock when a callback arrives.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import com.ixtabex.network.ResponseWrapper
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.interfaces.ResponseListener
import com.ixtabex.network.requests.BaseRequest
import java.net.MalformedURLException

class CorrelatedLoaderRequest<T>(
    private val correctionId: String, context: Context?,
    request: BaseRequest<T>
) : BaseLoaderRequest<T>(context, request), ResponseListener<ResponseWrapper<T>> {
    override fun onSuccess(result: ResponseWrapper<T>) {
        synchronized(lock) { (lock as java.lang.Object).notifyAll() }
    }

    override fun onFailure(error: ServiceError) {
        // The error is stored before notifying, so a woken waiter reads the reported error rather
        // than the default.
        serviceError = error
        synchronized(lock) { (lock as java.lang.Object).notifyAll() }
    }

    @Throws(MalformedURLException::class)
    override fun getHeaders(): MutableMap<String, String> {
        // This is the same map the base class caches, so the header stays on it for later calls.
        val headers = super.getHeaders()
        headers["correlationId"] = correctionId
        return headers
    }
}
