/*
 * Provides check-in and reservation retrieval over the inherited apiHelper and overrides the
 * headers added for a gateway. invoke wraps the response-typed call in a CallWrapper for the
 * caller to run, while checkIn, checkInResponseParsed and retrieveReservation hand raw-body calls
 * to callEndPoint along with the listener and the expected response class.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.ApiGateway
import com.ixtabex.core.network.base.CallWrapper
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import okhttp3.Interceptor

class CheckInService : IxtaBexRestService() {
    operator fun invoke(request: AirCheckInRequest, withDialog: Boolean = true): ServiceCall<AirCheckInResponse> {
        val call = CallWrapper(apiHelper.checkInResponse(request))
        // withDialog, true by default, sets the wrapper's toast error flag.
        call.setToastErrorFlag(withDialog)
        return call
    }

    fun checkIn(body: AirCheckInRequest, listener: IxtaBexResponseListener<AirCheckInResponse>) {
        callEndPoint(
            apiHelper.checkIn(body), listener, true,
            AirCheckInResponse::class.java
        )
    }

    fun checkInResponseParsed(request: AirCheckInRequest, listener: IxtaBexResponseListener<AirCheckInResponse>) {
        callEndPoint(apiHelper.checkInResponseParsed(request), listener, true, AirCheckInResponse::class.java)
    }

    /**
     * Sets the gateway's API key, a fixed channel type and a JSON Accept header, then merges
     * getRequestHeaders(chain) last, so any header it returns under an identical key replaces
     * these values.
     */
    override fun getHeaders(chain: Interceptor.Chain, gateway: ApiGateway): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["x-api-key"] = gateway.apiKey
        headers["X-Channel-Type"] = "AMOB"
        headers["Accept"] = "application/json"
        headers.putAll(getRequestHeaders(chain))
        return headers
    }

    fun retrieveReservation(
        pnr: String,
        surName: String,
        listener: IxtaBexResponseListener<ReservationFull>,
    ) {
        callEndPoint(
            apiHelper.retrieveReservation(pnr, surName, 0),
            listener,
            false,
            ReservationFull::class.java
        )
    }
}
