/*
 * Adapts a Retrofit dashboard call to the ServiceCall interface. execute() shows the shared
 * progress dialog and enqueues the call, and DashboardCallback ends the progress and reports to
 * the listener. A successful response is unwrapped to the first element of its data, and failures
 * become a ServiceError with code -1. Both execute() overloads behave alike, and the toast flag is
 * not consulted.
 */
package com.ixtabex.core.network.base.rest

import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.trips.DashboardDataResponse
import com.ixtabex.network.model.trips.DashboardResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardCall(
    private val call: Call<DashboardDataResponse>
) : ServiceCall<DashboardResponse> {

    private fun enqueue(listener: ServiceLoadListener<in DashboardResponse>?) {
        InternetActionManager.getInstance().showProgressDialog()
        call.enqueue(DashboardCallback(listener))
    }

    override fun cancel() {
        // Skips the call when it is already cancelled, so repeated cancel() calls do nothing more.
        if (!call.isCanceled()) {
            call.cancel()
        }
    }

    override fun execute(listener: ServiceLoadListener<in DashboardResponse>?) {
        enqueue(listener)
    }

    override fun execute(listener: ServiceLoadListener<in DashboardResponse>?, showToastError: Boolean) {
        enqueue(listener)
    }

    override fun setShowToastErrorFlag(showToastError: Boolean) {

    }

    class DashboardCallback(private val listener: ServiceLoadListener<in DashboardResponse>?) :
        Callback<DashboardDataResponse> {
        override fun onFailure(call: Call<DashboardDataResponse>, t: Throwable) {
            InternetActionManager.getInstance().onRequestFinished()
            // Transport failures carry the throwable's message, which may be null.
            val serviceError = ServiceError(-1, t.message)
            if (listener != null) {
                listener.onErrorLoad(serviceError)
            }
        }

        override fun onResponse(
            call: Call<DashboardDataResponse>,
            response: Response<DashboardDataResponse>
        ) {
            InternetActionManager.getInstance().onRequestFinished()
            val body: DashboardDataResponse? = response.body()
            if (response.isSuccessful()) {
                if (listener != null) {
                    // Any 2xx counts as success; a null body, null data or an empty list passes
                    // null to the listener rather than an error.
                    val dashboardResponse = body?.data?.firstOrNull()
                    listener.onLoadDataFinish(
                        dashboardResponse
                    )
                }
            } else {
                // Reached only for non-2xx statuses; the text includes the Response's toString.
                val serviceError =
                    ServiceError(-1, "Empty response: $response")
                if (listener != null) {
                    listener.onErrorLoad(serviceError)
                }
            }
        }
    }
}
