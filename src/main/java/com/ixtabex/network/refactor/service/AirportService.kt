/*
 * Fetches the airport list by building a Retrofit call on the legacy endpoint interface and
 * handing it to the inherited callEndPoint with the listener. Any exception thrown while building
 * or dispatching the call is logged and reported to the listener as a ServiceError with code -1.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils
import com.ixtabex.search.model.AirportsResponse
import okhttp3.ResponseBody
import retrofit2.Call

class AirportService : IxtaBexRestService() {
    fun getAirportList(listener: IxtaBexResponseListener<Array<AirportsResponse>>) {
        try {
            callEndPoint(
                getAirportListCall(), listener, false, Array<AirportsResponse>::class.java
            )
        } catch (e: Exception) {
            LogUtils.e(
                "Network-Layer: Error calling getAirportList: " + ErrorReporter.logAndGetMessage(
                    e
                )
            )
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    /**
     * Returns the unexecuted Call; nothing is sent until a caller enqueues or executes it.
     */
    fun getAirportListCall(): Call<ResponseBody> {
        return getRetrofit().create(IxtabexServiceEndpoints::class.java).getAirportList()
    }
}
