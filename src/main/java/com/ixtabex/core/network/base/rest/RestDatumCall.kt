/*
 * Adapts a Retrofit call that returns a list of Datum into a ServiceCall that yields just the
 * first item. Both execute overloads enqueue asynchronously with a DatumCallback, the toast flag
 * is ignored, and cancel stops the underlying call once.
 */
package com.ixtabex.core.network.base.rest

import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.model.bags.Datum
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RestDatumCall(private val call: Call<ApiResponse<List<Datum>>>) :
    ServiceCall<Datum> {

    private class DatumCallback(
        private val listener: ServiceLoadListener<in Datum>?
    ) : Callback<ApiResponse<List<Datum>>> {

        override fun onResponse(
            call: Call<ApiResponse<List<Datum>>>,
            response: Response<ApiResponse<List<Datum>>>
        ) {
            // A successful response passes the first Datum, or null when the body, its data or the
            // list is empty; only non-2xx codes become ServiceError -1.
            val data = response.body()
            if (response.isSuccessful) {
                listener?.onLoadDataFinish(data?.data?.firstOrNull())
                return
            }

            val error = ServiceError(-1, "Empty response: $response")
            listener?.onErrorLoad(error)
        }

        override fun onFailure(call: Call<ApiResponse<List<Datum>>>, t: Throwable) {
            listener?.onErrorLoad(ServiceError(-1, t.message))
        }
    }


    override fun execute(listener: ServiceLoadListener<in Datum?>?, showToastError: Boolean) {
        enqueue(listener)
    }

    private fun enqueue(listener: ServiceLoadListener<in Datum?>?) {
        call.enqueue(DatumCallback(listener))
    }

    override fun setShowToastErrorFlag(showToastError: Boolean) {
        // NOOP
    }

    override fun execute(listener: ServiceLoadListener<in Datum?>?) {
        enqueue(listener)
    }

    /**
     * Guarded so that a call that is already canceled is not canceled again.
     */
    override fun cancel() {
        if (!call.isCanceled)
            call.cancel()
    }
}
