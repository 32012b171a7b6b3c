/*
 * Builds Retrofit calls for the plan-page origin and destination airport lists, and supplies the
 * headers the base REST service attaches to them. Each public method creates an endpoint proxy
 * from the Digital Retrofit instance and passes five fields of a PlanPageRequest. It hands back an
 * unstarted CallWrapper for the caller to run. getHeaders is an override that the base class calls
 * with the interceptor chain.
 */
package com.ixtabex.core.network.base.rest

import com.ixtabex.ApiGateway
import com.ixtabex.ApiType
import com.ixtabex.core.network.base.CallWrapper
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.network.model.AirportLists
import com.ixtabex.network.model.PlanPageRequest
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.utils.CrossServicesAuthStorage
import okhttp3.Interceptor

class AirportRestService : IxtaBexRestService() {

    class AirportListsHolder(val data: List<AirportLists>)

    /**
     * Passes flow, tripType, departureDate, origin and destination in that positional order;
     * getPlanPageOrigins below sends the same five fields to the origins endpoint.
     */
    fun getPlanPageDestinations(request: PlanPageRequest): ServiceCall<AirportLists> {
        val retrofit = getRetrofit(apiType = ApiType.Digital)
        val service = retrofit.create(IxtabexServiceEndpoints::class.java)
        val call =
            service.getPlanPageDestinations(
                request.flow,
                request.tripType,
                request.departureDate,
                request.origin,
                request.destination
            )
        return CallWrapper(call)
    }

    fun getPlanPageOrigins(request: PlanPageRequest): ServiceCall<AirportLists> {
        val retrofit = getRetrofit(apiType = ApiType.Digital)
        val service = retrofit.create(IxtabexServiceEndpoints::class.java)
        val call =
            service.getPlanPageOrigins(
                request.flow,
                request.tripType,
                request.departureDate,
                request.origin,
                request.destination
            )
        return CallWrapper(call)
    }

    override fun getHeaders(
        chain: Interceptor.Chain,
        gateway: ApiGateway
    ): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["x-api-key"] = gateway.apiKey
        headers["X-Channel-Type"] = "AMOB"
        val correlationId: String = CrossServicesAuthStorage.correlationId
        if (correlationId.isNotEmpty()) {
            headers["X-Correlation-ID"] = correlationId
        }
        // Merged last, so any per-request header with the same name replaces the API key, channel
        // or correlation value set above.
        headers.putAll(getRequestHeaders(chain))
        return headers
    }
}
