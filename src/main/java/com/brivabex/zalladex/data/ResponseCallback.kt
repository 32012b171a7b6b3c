/*
 * Adapts a Retrofit callback to plain success and error lambdas, first passing the body through a
 * mapper.
 */
package com.brivabex.zalladex.data

import errors.HttpErrorException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseCallback<T, R>(
    private val mapper: (T?) -> R,
    private val onSuccess: (R) -> Unit = { _ -> Unit },
    private val onError: (Throwable) -> Unit = { _ -> Unit }
) : Callback<T> {

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        onError(throwable)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Successful means a 2xx status; other codes reach onError as HttpErrorException with the
        // code and error body.
        if (response.isSuccessful) {
            // An exception thrown by mapper is caught here and routed to onError.
            val mapped = try {
                mapper(response.body())
            } catch (e: Exception) {
                onError(e)
                return
            }
            // onSuccess runs outside the try, so exceptions it throws are not routed to onError.
            onSuccess(mapped)
        } else {
            onError(HttpErrorException(response.code(), response.errorBody()))
        }
    }
}
