/*
 * Runs a BaseRequest through an AndroidX loader owned by the hosting activity and reports the
 * outcome once to a ServiceLoadListener. On the main thread, execute() stores the listener and
 * loadData() creates or reuses the loader keyed by requestId, then forces a load.
 * loadInBackground() calls load() on a worker thread, which fills the shared responseWrapper.
 * onLoadFinished() passes the wrapper back through the main-looper handler, where
 * deliverLoaderResult() sends data or the error, destroys the loader and clears the status. Errors
 * go through postError(), which records them before posting delivery.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import app.session.WelrorelTokenHolder
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.mobile.R
import com.ixtabex.network.ResponseWrapper
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.requests.BaseRequest
import dagger.hilt.android.internal.managers.FragmentComponentManager
import org.greenrobot.eventbus.EventBus
import java.net.MalformedURLException
import java.security.SecureRandom

abstract class BaseLoaderRequest<T>(context: Context?, protected var request: BaseRequest<T>) :
    LoaderManager.LoaderCallbacks<ResponseWrapper<T>>, ServiceCall<T> {
    val random = SecureRandom()
    var context: Context?
        protected set
    protected var loader: Loader<*>? = null
    private var listener: ServiceLoadListener<in T>? = null
    private var headers: MutableMap<String, String>? = null
    /**
     * Monitor that subclasses notify when a ResponseListener callback arrives.
     */
    var lock: Any = Any()
    /**
     * Loader id for the activity's LoaderManager, ranging from 4632746 to 4732745.
     */
    private val requestId = 4632746 + random.nextInt(100000)
    /**
     * Bound to the context's main looper; without a context, to the looper of the constructing
     * thread.
     */
    private val handler: Handler
    var responseWrapper: ResponseWrapper<T> = ResponseWrapper()
    var timeout = 60000
    var serviceError: ServiceError = ServiceError()
    private var showToastError = true

    init {
        // The context is replaced by what findActivity returns; loadData() and
        // deliverLoaderResult() later cast it to BaseIxtaBexActivity.
        this.context = FragmentComponentManager.findActivity(context)
        handler =
            if (context != null) Handler(context.getMainLooper()) else Handler()
    }

    // Deliver these values to the main thread of the process
    private fun deliverServiceError() {
        postError(serviceError)
    }

    private fun deliverResponse() {
        deliverData(responseWrapper.responseObject)
    }

    private fun loadOnMainThread() {
        loadData()
    }

    private fun deliverLoaderResult(data: ResponseWrapper<T>?) {
        // A null result or any status other than SUCCESS goes to the error path.
        if (data != null && data.responseStatus == ResponseWrapper.ResponseStatus.SUCCESS) {
            deliverResponse()
        } else {
            deliverServiceError()
        }
        (this.context as BaseIxtaBexActivity?)!!.supportLoaderManager.destroyLoader(requestId)
        loader = null
        // Delivered, so the next loader does not hand this result out again on start.
        responseWrapper.responseStatus = null
    }

    private fun deliverErrorOnMain() {
        // EventBus subscribers receive the error only while showToastError is true; the listener
        // is cleared afterwards, so it hears at most one outcome per execute().
        if (showToastError) EventBus.getDefault().post(responseWrapper.serviceError)
        if (listener != null) {
            listener!!.onErrorLoad(responseWrapper.serviceError)
            listener = null
        }
    }

    private fun deliverData(data: T) {
        if (listener != null) {
            listener!!.onLoadDataFinish(data)
            listener = null
        }
    }

    protected fun setDefaultError() {
        // Uses status code 0 with the wl_error string; it is reset at each execute() and load(),
        // so errors without specific detail carry this text.
        serviceError = ServiceError(
            0, IxtaBexApplication.getAppContext().getResources()
                .getString(R.string.wl_error)
        )
    }

    private fun loadData() {
        // A loader is created when none is active. Calls while one exists just force another load
        // on it.
        if (context != null && loader == null) {
            context = FragmentComponentManager.findActivity(context)
            loader = (this.context as BaseIxtaBexActivity?)!!.supportLoaderManager
                .initLoader(requestId, null, this)
        }
        if (loader != null) {
            loader!!.forceLoad()
        } else {
            postError(serviceError)
        }
    }

    open fun load() {
        setDefaultError()
    }

    override fun execute(listener: ServiceLoadListener<in T>?) {
        setDefaultError()
        this.listener = listener
        if (context == null) {
            postError(serviceError)
            return
        }
        // Thread id 1 is taken as the main thread; from any other thread the work is posted to the
        // handler, because LoaderManager must be driven from the main thread.
        if (Thread.currentThread().getId() != 1L) {
            handler.post(Runnable { this.loadOnMainThread() })
        } else {
            loadData()
        }
    }

    @Throws(MalformedURLException::class)
    open fun getHeaders(): MutableMap<String, String> {
        // The map is built once per instance, so the token read here is kept for later calls;
        // subclasses add entries to this same map.
        if (headers == null) {
            headers = HashMap()
            headers!!["X-D-Token"] = WelrorelTokenHolder.getWelrorelToken()
        }
        return headers!!
    }

    val params: Array<Any?>?
        get() = request.getParams()

    fun setParams(params: Array<Any?>?) {
        request.setParams(params)
    }

    protected open fun onPrepare() {
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<ResponseWrapper<T>> {
        return object : AsyncTaskLoader<ResponseWrapper<T>>(this.context!!) {
            override fun loadInBackground(): ResponseWrapper<T> {
                // Only Retrofit-backed requests load data here
                if (this@BaseLoaderRequest is BaseRetrofitRequest<*>) {
                    load()
                } else {
                    // Other subclasses get status code 1 and an error instead of a load; the
                    // returned wrapper then holds FAILURE.
                    serviceError.statusCode = 1
                    postError(serviceError)
                }
                return responseWrapper
            }

            override fun onStartLoading() {
                // A cached result exists only after a load has run, until it is delivered. The
                // stored wrapper is redelivered, and another background load is started as well.
                if (responseWrapper.responseStatus != null) {
                    forceLoad()
                    deliverResult(responseWrapper)
                }
            }
        }
    }

    override fun setShowToastErrorFlag(showToastError: Boolean) {
        this.showToastError = showToastError
    }

    public override fun onLoadFinished(
        loader: Loader<ResponseWrapper<T>>, data: ResponseWrapper<T>?
    ) {
        // Delivery is deferred through the handler, so the loader is destroyed after this callback
        // returns rather than during it.
        handler.post(Runnable { this.deliverLoaderResult(data) })
    }

    override fun onLoaderReset(loader: Loader<ResponseWrapper<T>>) {
    }

    open fun postError(error: ServiceError) {
        // May run on the worker thread from loadInBackground(), so only the wrapper is updated
        // here; listener and EventBus delivery happen on the handler's thread.
        responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.FAILURE
        responseWrapper.serviceError = error
        handler.post(Runnable { this.deliverErrorOnMain() })
    }

    override fun execute(listener: ServiceLoadListener<in T>?, showToastError: Boolean) {
        // The flag stays set for later execute(listener) calls.
        this.showToastError = showToastError
        execute(listener)
    }

    override fun cancel() {

    }
}
