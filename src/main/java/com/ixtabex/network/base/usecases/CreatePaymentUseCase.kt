/*
 * Posts a PaymentRequest asynchronously and passes the raw response body, read as a string, to a
 * Payments Hub service view. invoke only builds and enqueues the call, and getCallBack turns the
 * outcome into onLoadDataFinish or onErrorLoad. getHeaders adds the shared correlation id and
 * token to the parent's headers, and no progress dialog is used.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.ApiGateway
import com.ixtabex.core.model.repository.PaymentsHubRepository
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.utils.CrossServicesAuthStorage
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreatePaymentUseCase : IxtaBexRestService() {
    /**
     * The endpoint proxy is created once, when the use case is constructed, and every invoke
     * reuses it.
     */
    private val ixtabexServiceEndpoints =
        getRetrofit(true).create(IxtabexServiceEndpoints::class.java)

    private fun getCallBack(
        phubServiceView: PaymentsHubRepository.PHubServiceView<String, PaymentsHubRepository.Callback<String>>,
    ) = object : Callback<ResponseBody> {
        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>,
        ) {
            // The body is read only when it is non-null and the status is 2xx. The return skips
            // the error report below, so each response leads to exactly one listener call.
            response.body()?.let {
                if (response.isSuccessful) {
                    // string() reads the whole body into memory and closes it, so the body can be
                    // consumed only once.
                    phubServiceView.onLoadDataFinish(it.string())
                    return
                }
            }
            phubServiceView.onErrorLoad(
                ServiceError(
                    -1,
                    "Response is empty: $response",
                )
            )
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            phubServiceView.onErrorLoad(
                ServiceError(-1, t.message)
            )
        }
    }

    override fun getHeaders(chain: Interceptor.Chain, gateway: ApiGateway): MutableMap<String, String> {
        // Copies the parent's headers into a mutable map. Each shared value is written only when
        // it is non-empty, so an empty correlation id or token leaves any parent header of that
        // name unchanged.
        val headers = super.getHeaders(chain, gateway).toMutableMap()
        if (CrossServicesAuthStorage.correlationId.isNotEmpty()) {
            headers["X-Correlation-ID"] = CrossServicesAuthStorage.correlationId
        }
        if (CrossServicesAuthStorage.headerXToken.isNotEmpty()) {
            headers["X-Token"] = CrossServicesAuthStorage.headerXToken
        }
        return headers
    }

    operator fun invoke(
        request: PaymentRequest,
        phubServiceView: PaymentsHubRepository.PHubServiceView<String, PaymentsHubRepository.Callback<String>>,
    ) {
        ixtabexServiceEndpoints
            .createPayment(request)
            .enqueue(getCallBack(phubServiceView))
    }
}
