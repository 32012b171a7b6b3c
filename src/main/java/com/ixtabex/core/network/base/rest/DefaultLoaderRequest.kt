/*
 * Loader request with default headers. As a ResponseListener, it wakes threads waiting on lock on
 * success or failure; on failure it first stores the reported error in serviceError.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import com.ixtabex.network.ResponseWrapper
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.interfaces.ResponseListener
import com.ixtabex.network.requests.BaseRequest

class DefaultLoaderRequest<T>(context: Context?, request: BaseRequest<T>) : BaseLoaderRequest<T>(context, request),
    ResponseListener<ResponseWrapper<T>> {
    override fun onSuccess(result: ResponseWrapper<T>) {
        synchronized(lock) { (lock as java.lang.Object).notifyAll() }
    }

    override fun onFailure(error: ServiceError) {
        serviceError = error
        synchronized(lock) { (lock as java.lang.Object).notifyAll() }
    }

}
