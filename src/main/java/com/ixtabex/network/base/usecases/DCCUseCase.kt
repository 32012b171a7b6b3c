/*
 * Sends a DCCInfo to the dcc endpoint asynchronously and reports the typed DCCResponse or an error
 * to a ServiceLoadListener, with no progress dialog.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.DCCInfo
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.requests.make.DCCResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DCCUseCase : IxtaBexRestService() {
    /**
     * Created once per instance when the use case is constructed, then reused by every invoke.
     */
    private val ixtabexServiceEndpoints =
        getRetrofit().create(IxtabexServiceEndpoints::class.java)

    operator fun invoke(dccInfo: DCCInfo, serviceView: ServiceLoadListener<DCCResponse>) {
        ixtabexServiceEndpoints
            .dcc(dccInfo)
            .enqueue(object : Callback<DCCResponse> {
                override fun onResponse(

                    call: Call<DCCResponse>, response: Response<DCCResponse>
                ) {
                    val res = response.body()
                    // Both a non-2xx status and a missing body count as failure and are reported
                    // with code -1 and the Response's string form.
                    if (response.isSuccessful && res != null) {
                        serviceView.onLoadDataFinish(res)
                    } else {
                        serviceView.onErrorLoad(ServiceError(-1, "Response is empty: $response"))
                    }
                }

                override fun onFailure(call: Call<DCCResponse>, t: Throwable) {
                    // Called when no usable response arrives; the error message is whatever the
                    // Throwable carries and may be null.
                    serviceView.onErrorLoad(
                        ServiceError(-1, t.message)
                    )
                }
            })
    }
}
