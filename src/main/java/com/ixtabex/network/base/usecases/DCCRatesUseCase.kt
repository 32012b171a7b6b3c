/*
 * Requests DCC rates for a DCCRatesRequest asynchronously and reports the typed result or an error
 * to a ServiceLoadListener, with no progress dialog.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.DCCRatesRequest
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.requests.DccRatesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DCCRatesUseCase : IxtaBexRestService() {
    /**
     * Created once per instance when the use case is constructed, then reused by every invoke.
     */
    private val ixtabexServiceEndpoints =
        getRetrofit().create(IxtabexServiceEndpoints::class.java)

    operator fun invoke(
        dccRatesRequest: DCCRatesRequest,
        serviceView: ServiceLoadListener<DccRatesResponse>
    ) {
        ixtabexServiceEndpoints
            .getDccRates(dccRatesRequest)
            .enqueue(object : Callback<DccRatesResponse> {
                override fun onResponse(
                    call: Call<DccRatesResponse>,
                    response: Response<DccRatesResponse>
                ) {
                    val res = response.body()
                    // A non-2xx status and a null body both go to onErrorLoad with code -1 and the
                    // Response's string form. Otherwise the parsed body is passed on unchanged.
                    if (response.isSuccessful && res != null) {
                        serviceView.onLoadDataFinish(res)
                    } else {
                        serviceView.onErrorLoad(ServiceError(-1, "Response is empty: $response"))
                    }
                }

                override fun onFailure(call: Call<DccRatesResponse>, t: Throwable) {
                    // Network errors and failures while processing the response end up here, and
                    // t.message may be null.
                    serviceView.onErrorLoad(
                        ServiceError(-1, t.message)
                    )
                }
            })
    }
}
