/*
 * Builds dashboard and trip-summary service calls and supplies the headers their requests carry.
 * getDashboardData() wraps the endpoint in DashboardCall, which unwraps the first data element.
 * getDashboard() wraps a call already typed as DashboardResponse in CallWrapper.
 */
package com.ixtabex.core.network.base.rest

import com.ixtabex.ApiGateway
import com.ixtabex.core.network.base.CallWrapper
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.model.trips.DashboardRequest
import com.ixtabex.network.model.trips.DashboardResponse
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.refactor.service.TripsService
import com.ixtabex.network.utils.CrossServicesAuthStorage
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import okhttp3.Interceptor
import retrofit2.Retrofit
import java.util.HashMap
import java.util.Random

class DashboardRestService : IxtaBexRestService() {
    fun getDashboardData(request: DashboardRequest): ServiceCall<DashboardResponse> {
        val retrofit: Retrofit = getRetrofit(true)
        val service: IxtabexServiceEndpoints =
            retrofit.create(IxtabexServiceEndpoints::class.java)
        return DashboardCall(service.getDashboardData(request))
    }

    val tripSummary: ServiceCall<ApiResponse<TripSummaryResponse>>
        get() = TripsService().getTripSummary(null, Random().nextDouble())

    fun getDashboard(request: DashboardRequest): ServiceCall<DashboardResponse> {
        val retrofit: Retrofit = getRetrofit()
        val service: IxtabexServiceEndpoints =
            retrofit.create(IxtabexServiceEndpoints::class.java)
        return CallWrapper<DashboardResponse>(service.getDashboard(request))
    }

    override fun getHeaders(
        chain: Interceptor.Chain,
        gateway: ApiGateway
    ): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["x-api-key"] = gateway.apiKey
        headers["X-Channel-Type"] = "AOBE"
        val storage = CrossServicesAuthStorage
        // The correlation header is added only when a value is stored; an empty string adds
        // nothing.
        if ((storage.correlationId.length > 0)) {
            headers["X-Correlation-ID"] = storage.correlationId
        }
        // These headers are added last, so a chain header with the same name replaces the values
        // set above; for example, a chain x-api-key wins over the gateway key.
        headers.putAll(getRequestHeaders(chain))
        return headers
    }
}
