/*
 * Loads payment options as reference data and reports them to the Callback given at construction,
 * so one instance always reports to the same receiver. The nested Callback interface keeps this
 * service out of callEndPoint.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.model.purchase.PaymentOption
import com.ixtabex.network.utils.LogUtils
import retrofit2.Call
import retrofit2.Response

/**
 * Uses its own Callback interface rather than IxtaBexResponseListener, so it is not routed
 * through callEndPoint.
 */
class ReferenceDataService(private val callback: Callback) : IxtaBexRestService() {

    interface Callback {
        fun onSuccess(data: Array<PaymentOption>?)

        fun onError(e: Throwable)
    }

    fun getReferenceData() {
        try {
            val api: IxtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
            val call = api.getReferenceData()
            // The fully qualified retrofit2.Callback is needed because the nested Callback
            // interface shadows that name inside this class.
            call.enqueue(object : retrofit2.Callback<Array<PaymentOption>> {
                override fun onResponse(call: Call<Array<PaymentOption>>, response: Response<Array<PaymentOption>>) {
                    // Any HTTP response, including an error status, goes to onSuccess; for a
                    // non-2xx reply Retrofit's body() is null, so onSuccess receives null.
                    callback.onSuccess(response.body())
                }

                override fun onFailure(call: Call<Array<PaymentOption>>, e: Throwable) {
                    callback.onError(e)
                }
            })
        } catch (e: Exception) {
            // Setup exceptions are logged and also passed to onError, so the callback hears of
            // them the same way as a network failure.
            LogUtils.e("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
            callback.onError(e)
        }
    }
}
