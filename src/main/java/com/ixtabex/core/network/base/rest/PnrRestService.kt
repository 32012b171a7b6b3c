/*
 * Retrieves a PNR as a DashboardResponse through the default Retrofit instance and builds the
 * headers for that call. retrievePnr only wraps the call, so nothing is sent until the returned
 * ServiceCall is run. getHeaders runs later, once per request, from the interceptor chain.
 */
package com.ixtabex.core.network.base.rest

import com.ixtabex.ApiGateway
import com.ixtabex.core.network.base.CallWrapper
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.network.model.trips.DashboardResponse
import com.ixtabex.network.model.trips.RetrievePNRRequest
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.utils.CrossServicesAuthStorage
import okhttp3.Interceptor

class PnrRestService : IxtaBexRestService() {
    fun retrievePnr(request: RetrievePNRRequest): ServiceCall<DashboardResponse> {
        val retrofit = getRetrofit()
        val service = retrofit.create(IxtabexServiceEndpoints::class.java)
        val call = service.retrievePNR(request)
        return CallWrapper(call)
    }

    override fun getHeaders(
        chain: Interceptor.Chain,
        gateway: ApiGateway
    ): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["x-api-key"] = gateway.apiKey
        headers["X-Channel-Type"] = "AMOB"

        val correlationId = CrossServicesAuthStorage.correlationId
        // An empty correlation id leaves the header out entirely rather than sending a blank
        // value, and request-level headers merged next override any key set here.
        if (correlationId.isNotEmpty()) {
            headers["X-Correlation-ID"] = correlationId
        }

        headers.putAll(getRequestHeaders(chain))

        return headers
    }
}
