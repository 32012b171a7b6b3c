package com.ixtabex.core.network.base.rest

import android.content.Context
import com.ixtabex.network.NetworkClientManager
import com.ixtabex.network.ResponseWrapper
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.interfaces.ResponseListener
import com.ixtabex.network.listener.WLResultListener
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.LogUtils
import java.net.MalformedURLException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Loader request for an adapter procedure (`/adapters/<adapter>/<procedure>`) on the MobileFirst
 * server: the request's params are posted through [NetworkClientManager], the answer goes through
 * the response filters and parsers of WLResultListener, and the loader thread waits for it up to
 * [timeout] milliseconds.
 */
open class BaseServiceRequest<T : Any>(context: Context?, request: BaseRequest<T>) :
    BaseRetrofitRequest<T>(context, request), ResponseListener<ResponseWrapper<T>> {

    private var done: CountDownLatch? = null

    /** Headers sent with the procedure call: the session token headers of every loader request. */
    @Throws(MalformedURLException::class)
    open fun buildHeaders(): MutableMap<String, String> = HashMap(getHeaders())

    override fun load() {
        setDefaultError()
        responseWrapper = ResponseWrapper()
        val client = NetworkClientManager.getInstance()
        if (!client.isInitialised) {
            // No adapter server was set up for this run: the default error is delivered.
            handleError(serviceError)
            return
        }
        val latch = CountDownLatch(1)
        done = latch
        try {
            val listener = WLResultListener<T>(context, request, responseWrapper, serviceError, this, request)
            client.sendRequest(request, listener, buildHeaders(), timeout)
            if (!latch.await(timeout.toLong(), TimeUnit.MILLISECONDS)) {
                serviceError.statusCode = TIMEOUT_STATUS
                handleError(serviceError)
            }
        } catch (e: MalformedURLException) {
            LogUtils.e(e)
            handleError(serviceError)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            handleError(serviceError)
        }
    }

    override fun onSuccess(result: ResponseWrapper<T>) {
        done?.countDown()
    }

    override fun onFailure(error: ServiceError) {
        serviceError = error
        done?.countDown()
    }

    /** Marks the request failed with the error, so the loader delivers it to the listener. */
    protected open fun handleError(error: ServiceError) {
        responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.FAILURE
        responseWrapper.serviceError = error
    }

    private companion object {
        // The status WLResultListener gives a request that timed out.
        const val TIMEOUT_STATUS = 40
    }
}
