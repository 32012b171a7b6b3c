/*
 * Fetches an authentication key for the payments hub and hands the parsed
 * AuthenticationKeyResponse to a PHubServiceView. Its endpoints are created from
 * getRetrofit(true). It overrides getHeaders to build a header map from the gateway API key, a
 * fixed channel type, and the correlation ID and token held in CrossServicesAuthStorage when they
 * are set, then adds whatever getRequestHeaders returns.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.ApiGateway
import com.ixtabex.core.model.repository.PaymentsHubRepository
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.phub.AuthenticationKeyResponse
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.requests.AuthenticationKeyRequestParams
import com.ixtabex.network.utils.CrossServicesAuthStorage
import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrieveAuthenticationKeyUseCase : IxtaBexRestService() {

    private val ixtabexServiceEndpoints: IxtabexServiceEndpoints

    init {
        ixtabexServiceEndpoints =
            getRetrofit(true).create(IxtabexServiceEndpoints::class.java)
    }

    /**
     * Headers from getRequestHeaders are merged last with putAll, so any key they share with the
     * ones set above replaces the earlier value.
     */
    override fun getHeaders(chain: Interceptor.Chain, gateway: ApiGateway): MutableMap<String, String> {
        val headers = hashMapOf<String, String>()

        headers["x-api-key"] = gateway.apiKey
        headers["X-Channel-Type"] = "AMOB"

        with(CrossServicesAuthStorage) {
            // Empty values are skipped, so a blank correlation ID or token sends no header at all
            // rather than an empty one.
            if (correlationId.isNotEmpty()) headers["X-Correlation-ID"] = correlationId
            if (headerXToken.isNotEmpty()) headers["X-Token"] = headerXToken
        }
        headers.putAll(getRequestHeaders(chain))

        return headers
    }

    operator fun invoke(
        service: PaymentsHubRepository.PHubServiceView<AuthenticationKeyResponse, PaymentsHubRepository.Callback<AuthenticationKeyResponse>>
    ) {
        // A fresh AuthenticationKeyRequestParams is built on each call; a null body on a 2xx reply
        // is handled the same way as an error status.
        ixtabexServiceEndpoints.retrieveAuthenticationKey(AuthenticationKeyRequestParams())
            .enqueue(object : Callback<AuthenticationKeyResponse> {
                override fun onResponse(
                    call: Call<AuthenticationKeyResponse>,
                    response: Response<AuthenticationKeyResponse>
                ) {
                    val data = response.body()
                    if (response.isSuccessful && data != null) {
                        service.onLoadDataFinish(data)
                    } else {
                        service.onErrorLoad(ServiceError(-1, "Response is empty: $response"))
                    }
                }

                override fun onFailure(
                    call: Call<AuthenticationKeyResponse>,
                    t: Throwable
                ) {
                    service.onErrorLoad(ServiceError(-1, t.message))
                }
            })
    }
}
