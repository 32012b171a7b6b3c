/*
 * Wraps the seat-map and seat-update endpoints in two styles: listener methods hand the Retrofit
 * call to callEndPoint, and suspend methods await the endpoint directly and reduce its result.
 * Listener methods catch any exception thrown while the proxy or call is built or dispatched, log
 * it, and report it to the listener as a ServiceError with code -1 and a null body; suspend
 * methods let exceptions propagate to the coroutine caller.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.UpdateSeatsRequest
import com.ixtabex.network.model.UpdateSeatsResponse
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils

class SeatService : IxtaBexRestService() {

    fun requestSeatMap(listener: IxtaBexResponseListener<Datum>) {
        try {
            callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).requestSeatMap(), listener, true, Datum::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    suspend fun requestSeatMapSuspended(): Datum {
        val endpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
        val resp = endpoints.requestSeatMapSuspended()
        // An empty data list yields a default-constructed Datum instead of null, so the return
        // value is never null.
        return resp.data.firstOrNull() ?: Datum()
    }

    fun updateSeats(request: UpdateSeatsRequest, listener: IxtaBexResponseListener<UpdateSeatsResponse>) {
        try {
            callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).updateSeats(request), listener, true, UpdateSeatsResponse::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    suspend fun updateSeatsSuspended(request: UpdateSeatsRequest): String {
        val endpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
        val resp = endpoints.updateSeatsSuspended(request);
        return resp.toString()
    }

}
