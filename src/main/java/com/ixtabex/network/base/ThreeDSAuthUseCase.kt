/*
 * Sends a 3-D Secure authentication request through the Retrofit endpoint and waits for the reply
 * asynchronously. A successful reply is handed to the listener as the parsed ThreeDSAuthResponse.
 * A transport failure, a non-2xx status and an empty body all become a ServiceError with code -1.
 * This mirrors CompleteThreeDSUseCase, except that here the body is parsed instead of being read
 * as text.
 */
package com.ixtabex.network.base

import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.model.ThreeDSAuthenticateRequest
import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ThreeDSAuthUseCase : IxtaBexRestService() {

    /**
     * The endpoint proxy is built once for each instance, so one use case can be invoked many
     * times.
     */
    private val ixtabexServiceEndpoints =
            getRetrofit().create(IxtabexServiceEndpoints::class.java)

    fun invoke(
            authenticateRequest: ThreeDSAuthenticateRequest,
            serviceView: ServiceLoadListener<ThreeDSAuthResponse>,
            ) {
        ixtabexServiceEndpoints.threeDSAuth(authenticateRequest).enqueue(
                object : Callback<ThreeDSAuthResponse> {

                    override fun onFailure(call: Call<ThreeDSAuthResponse>, t: Throwable) {
                        val error = ServiceError(-1, t.message)
                        serviceView.onErrorLoad(error)
                    }

                    override fun onResponse(call: Call<ThreeDSAuthResponse>, response: Response<ThreeDSAuthResponse>) {
                        val threeDSAuthResponse = response.body()
                        // Both a non-2xx status and a 2xx reply without a parsable body end in the
                        // error branch.
                        if (response.isSuccessful && (threeDSAuthResponse != null)) {
                            serviceView.onLoadDataFinish(threeDSAuthResponse)
                        } else {
                            // Only the response's status description goes into the message; the
                            // error body is never read.
                            val responseBodyToString = response.toString()
                            val error = ServiceError(-1, "Response is empty: $responseBodyToString")
                            serviceView.onErrorLoad(error)
                        }
                    }

        })
    }
}
