/*
 * Bridges the dashboard-data endpoint into an RxJava SingleEmitter and builds the headers this
 * service's requests carry. getDashboardData wraps the emitter in a response listener and passes
 * the call to callEndPoint with a token required. getHeaders sets the API key, the channel and an
 * optional correlation ID, then merges in whatever getRequestHeaders returns.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.ApiGateway
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.trips.DashboardDataResponse
import com.ixtabex.network.model.trips.DashboardRequest
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.CrossServicesAuthStorage
import io.reactivex.SingleEmitter
import okhttp3.Interceptor
import java.util.HashMap

class DashboardService : IxtaBexRestService() {

    /**
     * Created once per instance through getRetrofit(true), so every call on this service shares
     * one endpoint proxy.
     */
    private val api = getRetrofit(true).create(IxtabexServiceEndpoints::class.java)

    fun getDashboardData(
        request: DashboardRequest,
        emitter: SingleEmitter<DashboardDataResponse>
    ) {
        val listener = object : IxtaBexResponseListener<DashboardDataResponse> {
            override fun onFailure(response: DashboardDataResponse?, error: ServiceError) {
                // tryOnError drops the error instead of sending it to RxJava's global handler when
                // the Single is already disposed or finished.
                emitter.tryOnError(ServiceErrorException(error))
            }

            override fun onSuccess(response: DashboardDataResponse?) {
                // A success with no body still fails the Single, because a Single cannot emit
                // null.
                if (response == null) emitter.tryOnError(Throwable())
                else emitter.onSuccess(response)
            }
        }

        callEndPoint(
            api.getDashboardDataS(request),
            listener,
            needToken = true,
            responseType = DashboardDataResponse::class.java
        )
    }

    override fun getHeaders(chain: Interceptor.Chain, gateway: ApiGateway): Map<String, String> {
        val headers = HashMap<String, String>().also {
            it["x-api-key"] = gateway.apiKey
            it["X-Channel-Type"] = "AOBE"

            if (CrossServicesAuthStorage.correlationId.isNotEmpty()) {
                it["X-Correlation-ID"] = CrossServicesAuthStorage.correlationId
            }
        }
        // Merged last, so a same-named header from getRequestHeaders replaces the values set
        // above.
        headers.putAll(getRequestHeaders(chain))
        return headers
    }

}
