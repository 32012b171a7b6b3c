/*
 * Offers trip-summary and trip-selection calls over a single endpoint proxy that is created when
 * the service is constructed. The calls come in several styles: listener calls routed through
 * callEndPoint, a suspend call, ServiceCall results built with CallWrapper, and one listener
 * variant that enqueues the Retrofit call itself. That manual variant pairs the optional progress
 * dialog with onRequestFinished on both outcomes and maps failures to ServiceError code -1.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.core.network.base.CallWrapper
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils
import com.ixtabex.shopping.model.selected.SetSelectedRequest
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import com.ixtabex.shopping.model.tripsummary.TripSummaryWrapper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripsService : IxtaBexRestService() {
    /**
     * Created once per instance, so getRetrofit runs during construction, and a failure there
     * surfaces from the constructor rather than from any method's catch block.
     */
    private val api: IxtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)

    fun getTripSummary(origin: String?, destination: String?, listener: IxtaBexResponseListener<TripSummaryResponse>) {
        // Delegates with showProgressDialog set to true.
        getTripSummary(origin, destination, listener, true)
    }

    suspend fun getTripSummaryS(origin: String? = null, destination: String? = null): TripSummaryWrapper{
        return api.getTripSummaryS(origin, destination)
    }

    fun selectTrips(request: SetSelectedRequest, listener: IxtaBexResponseListener<ResponseBody>) {
        try {
            callEndPoint(api.setTrips(request), listener, true, ResponseBody::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    fun getTripSummary(origin: String?, destination: String?, listener: IxtaBexResponseListener<TripSummaryResponse>, showProgressDialog: Boolean) {
        val call = api.getTripSummary(origin, destination)
        // Unlike selectTrips, nothing here is wrapped in try/catch, so an exception from building
        // the call reaches the caller.
        callEndPoint(call, listener, true, TripSummaryResponse::class.java, showProgressDialog = showProgressDialog)
    }

    fun getTripSummary(origin: String?, random: Double?
    ): ServiceCall<ApiResponse<TripSummaryResponse>> {
        val tripSummaryCall = api.getTripSummary(origin, random)
        return CallWrapper(tripSummaryCall)
    }

    fun getTripSummary(
            origin: String?, random: Double?,
            listener: IxtaBexResponseListener<ApiResponse<TripSummaryResponse>>,
            showProgressDialog: Boolean,
    ) {
        // onRequestFinished runs in both callbacks, including when no dialog was shown here.
        if (showProgressDialog) {
            InternetActionManager.getInstance().showProgressDialog()
        }

        api.getTripSummary(origin, random).enqueue(object : Callback<ApiResponse<TripSummaryResponse>> {
            override fun onFailure(call: Call<ApiResponse<TripSummaryResponse>>, t: Throwable) {
                InternetActionManager.getInstance().onRequestFinished()
                val error = ServiceError(-1, t.message)
                listener.onFailure(null, error)
            }

            override fun onResponse(call: Call<ApiResponse<TripSummaryResponse>>, response: Response<ApiResponse<TripSummaryResponse>>) {
                InternetActionManager.getInstance().onRequestFinished()
                val wrapper = response.body()
                // Any non-2xx status goes to onFailure, together with the body that Retrofit
                // leaves null in that case, and the error text embeds the Response's toString; a
                // 2xx reply with an empty body passes null to onSuccess.
                if (response.isSuccessful) {
                    listener.onSuccess(wrapper)
                } else {
                    val error = ServiceError(-1, "Empty response: $response")
                    listener.onFailure(wrapper, error)
                }
            }
        })
    }

    fun selectTrips(
            request: SetSelectedRequest,
    ): ServiceCall<Unit> {
        // Uses the endpoint variant typed as Unit, so the returned ServiceCall carries no response
        // body.
        val call = api.setTripsEmpty(request)

        return CallWrapper(call)
    }
}
