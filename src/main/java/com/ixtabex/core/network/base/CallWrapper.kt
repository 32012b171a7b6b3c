/*
 * Wraps a Retrofit call so it runs asynchronously and reports to a ServiceLoadListener, optionally
 * around the shared progress dialog. execute passes the stored flag into enqueue. enqueue shows
 * the dialog, queues the call and, in either callback, tells InternetActionManager the request
 * finished before it notifies the listener. Successful responses hand the body over unchanged.
 * Transport failures and HTTP errors become a ServiceError, whose message comes from the first
 * entry of a JSON error body when one can be parsed.
 */
package com.ixtabex.core.network.base

import com.ixtabex.core.utils.StringResources
import com.ixtabex.network.base.ServiceError
import com.ixtabex.shopping.model.fixed.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class CallWrapper<T>(private val call: Call<T>) : ServiceCall<T> {

    /**
     * One Gson instance per wrapper, used only to parse error bodies in enqueue.
     */
    private val gson: Gson = Gson()

    private var toastErrorFlag: Boolean = true

    override fun setShowToastErrorFlag(showToastErrorFlag: Boolean) {}

    override fun cancel() {
        // Cancelling is skipped when the call is already cancelled, so repeated cancel calls do
        // nothing further.
        if (!call.isCanceled) {
            call.cancel()
        }
    }

    /**
     * The stored flag is what both execute overloads pass to enqueue as its showProgress argument.
     */
    open fun setToastErrorFlag(toastErrorFlag: Boolean) {
        this.toastErrorFlag = toastErrorFlag
    }

    override fun execute(listener: ServiceLoadListener<in T>?) {
        enqueue(toastErrorFlag, listener)
    }

    override fun execute(listener: ServiceLoadListener<in T>?, showToastErrorFlag: Boolean) {
        enqueue(toastErrorFlag, listener)
    }

    open fun enqueue(showProgress: Boolean = true, listener: ServiceLoadListener<in T>?) {
        if (showProgress) {
            // Each showProgressDialog here is matched by one onRequestFinished call in whichever
            // callback Retrofit invokes.
            InternetActionManager.getInstance().showProgressDialog()
        }

        call.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                if (showProgress) {
                    InternetActionManager.getInstance().onRequestFinished()
                }

                // Transport failures carry code -1 and the throwable's message, which may be null.
                val e = ServiceError(-1, t.message)
                listener?.onErrorLoad(e)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (showProgress) {
                    InternetActionManager.getInstance().onRequestFinished()
                }

                val body = response.body()

                if (response.isSuccessful) {
                    // Any successful status passes the body to the listener, even when it is null.
                    listener?.onLoadDataFinish(body)
                } else {
                    listener?.apply {
                        var error: ServiceError? = null

                        run {
                            var errorMessage: String? = null

                            try {
                                // A missing error body becomes an empty string, and Gson returns
                                // null for empty input, so the safe-call chain below leaves
                                // errorMessage null.
                                val errorResponse = response.errorBody()?.string() ?: ""
                                val gson = gson

                                val errorBody =
                                    gson.fromJson(errorResponse, ErrorResponse::class.java)
                                errorMessage = errorBody?.messages?.firstOrNull()?.detail?.key
                            } catch (ignore: JsonParseException) {
                            }

                            // The parsed key, or null, goes through StringResources before the
                            // null check below.
                            errorMessage = StringResources.resolveString(errorMessage)

                            // Example: a 400 whose body yields a resolvable key gives
                            // ServiceError(400, text); otherwise the code is -1 and the message
                            // holds the Response's string form.
                            error = if (errorMessage != null) {
                                ServiceError(response.code(), errorMessage)
                            } else {
                                val e: ServiceError?
                                e = ServiceError(-1, "Empty response: $response")
                                e
                            }
                        }
                        onErrorLoad(error)
                    }
                }
            }
        })
    }
}
