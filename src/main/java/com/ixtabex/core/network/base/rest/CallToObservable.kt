/*
 * Adapts a Retrofit Call to an RxJava Single. Subscribing shows the shared progress dialog and
 * enqueues the call, and disposing cancels it. The callback ends the progress before emitting the
 * body or an error.
 */
package com.ixtabex.core.network.base.rest

import com.ixtabex.core.network.base.InternetActionManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CallToObservable {
    fun <T> toObservable(call: Call<T>): Single<T> {
        return Single.create { emitter -> subscribeToCall(call, emitter) }
    }

    private fun <T> subscribeToCall(call: Call<T>, emitter: SingleEmitter<T>) {
        InternetActionManager.getInstance().showProgressDialog()
        call.enqueue(EmitterCallback(emitter))
        emitter.setCancellable { cancelCall(call) }
    }

    private fun <T> cancelCall(call: Call<T>) {
        call.cancel()
    }

    class EmitterCallback<T>(private val emitter: SingleEmitter<T>) : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            InternetActionManager.getInstance().onRequestFinished()
            // tryOnError is used rather than onError, so a failure arriving after disposal does
            // not raise an undeliverable error.
            emitter.tryOnError(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            InternetActionManager.getInstance().onRequestFinished()
            val body = response.body()
            // A non-2xx status or a null body both fail; for example, a 204 with no body becomes a
            // RuntimeException.
            if (response.isSuccessful && body != null) {
                emitter.onSuccess(body)
            } else {
                emitter.tryOnError(RuntimeException("Empty response: $response"))
            }
        }
    }
}
