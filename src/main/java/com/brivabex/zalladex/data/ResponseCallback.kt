package com.brivabex.zalladex.data

import errors.HttpErrorException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts a Retrofit callback to mapper/onSuccess/onError; callbacks default to no-ops.
 */
internal class ResponseCallback<T, R>(
    private val mapper: (T?) -> R,
    private val onSuccess: (R) -> Unit = { _ -> Unit },
    private val onError: (Throwable) -> Unit = { _ -> Unit }
) : Callback<T> {

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        onError(throwable)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // An exception thrown by mapper is not caught here, so it is not routed to onError.
            onSuccess(mapper(response.body()))
        } else {
            // Non-2xx replies keep the status code and raw error body for the caller.
            onError(HttpErrorException(response.code(), response.errorBody()))
        }
    }
}
