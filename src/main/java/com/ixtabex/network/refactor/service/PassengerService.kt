/*
 * Reads and updates passenger details; each call creates a fresh endpoint proxy and passes it to
 * callEndPoint along with the caller's listener.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.PassengerInfoResponse
import com.ixtabex.network.model.SetPassengerRequest
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils

class PassengerService : IxtaBexRestService() {

    fun getPassengerInfo(listener: IxtaBexResponseListener<PassengerInfoResponse>) {

        // If building or starting the call throws, the listener still receives a failure carrying
        // code -1 and the exception message, so the caller is not left without a reply.
        try {

            callEndPoint(
                getRetrofit().create(IxtabexServiceEndpoints::class.java).getPassengerInfo(),
                listener,
                true,
                PassengerInfoResponse::class.java
            )

        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoToday: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }

    }

    /**
     * Sends the request body and expects a plain String reply; setup exceptions are reported the
     * same way as in getPassengerInfo.
     */
    fun setPassenger(body: SetPassengerRequest, listener: IxtaBexResponseListener<String>) {

        try {

            callEndPoint(
                getRetrofit().create(IxtabexServiceEndpoints::class.java).setPassenger(body),
                listener,
                true,
                String::class.java
            )

        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoToday: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }
}
