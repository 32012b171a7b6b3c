/*
 * Adapts a callback-based request to the ServiceCall interface. execute stores the caller's
 * listener and passes a private response listener to the subclass's performRequest. That response
 * listener forwards success and failure to whichever listener is stored when the response arrives.
 * On failure it may also show a toast, depending on the flag and the context.
 */
package com.ixtabex.core.network.base

import android.content.Context
import android.widget.Toast
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener

abstract class BaseServiceCall<T : Any?>(
    val context : Context? = null,
    var errorMessage : String = context?.getString(R.string.general_error_text)
        ?: "Oops! Something went wrong")
    : ServiceCall<T> {

    private var listener: ServiceLoadListener<in T>? = null
    private var showToastError = true

    abstract fun performRequest(listener: IxtaBexResponseListener<T>)

    override fun execute(listener: ServiceLoadListener<in T>?) {
        this.listener = listener
        // Only one listener is kept. Executing again replaces it, so a response to an earlier call
        // goes to the newest listener.
        performRequest(responseListener)
    }

    override fun execute(listener: ServiceLoadListener<in T>?, mShowToastError : Boolean) {
        showToastError = mShowToastError
        execute(listener)
    }

    override fun setShowToastErrorFlag(showToastError : Boolean) {
        this.showToastError = showToastError
    }

    // Cancellation is not supported.
    override fun cancel() {
    }

    private val responseListener: IxtaBexResponseListener<T> = object : IxtaBexResponseListener<T> {

        override fun onSuccess(`object`: T?) {
            listener?.onLoadDataFinish(`object`)
        }

        override fun onFailure(`object`: T?, connectionError: ServiceError) {
            listener?.onErrorLoad(connectionError)
            if (showToastError && context != null) {
                // The server's message takes priority, and errorMessage is used only when that
                // message is null.
                val errorMsg: String = connectionError.errorMsg ?: errorMessage
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
