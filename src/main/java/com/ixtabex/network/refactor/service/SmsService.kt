/*
 * Wraps two SMS endpoints that both produce SmsResponse: addRemoveSms passes the given SmsResponse
 * object itself as the request argument, and getSms takes no input. Both hand the Retrofit call to
 * callEndPoint. Any exception thrown while the proxy or call is built is logged and reported to
 * the listener as a ServiceError with code -1 and no body.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.make.SmsResponse
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils

class SmsService : IxtaBexRestService() {

    fun addRemoveSms(response: SmsResponse, listener: IxtaBexResponseListener<SmsResponse>) {
        try {
            callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).addRemoveSms(response),
                    listener, true, SmsResponse::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    fun getSms(listener: IxtaBexResponseListener<SmsResponse>) {
        try {
            callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).getSms(),
                    listener, true, SmsResponse::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

}
