/*
 * Exposes two session endpoints, one extending the UI session and one reading the current timeout,
 * and both deliver a SessionResponse to the listener through callEndPoint. Each call builds a
 * fresh endpoint proxy from getRetrofit; an exception raised there is logged via LogUtils2 and
 * turned into a listener failure with code -1, a null body and the exception message.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.core.model.SessionResponse
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener

class SessionService : IxtaBexRestService() {

    fun extendUiSession(listener: IxtaBexResponseListener<SessionResponse>) {
        try {
            callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).extendUiSession(),
                listener, true, SessionResponse::class.java)
        } catch (e: Exception) {
            LogUtils2.logError("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    fun getCurrentTimeout(listener: IxtaBexResponseListener<SessionResponse>) {
        try {
            callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).getCurrentTimeout(),
                listener, true, SessionResponse::class.java)
        } catch (e: Exception) {
            LogUtils2.logError("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

}
