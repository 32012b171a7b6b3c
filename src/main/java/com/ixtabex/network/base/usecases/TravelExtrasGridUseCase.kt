/*
 * Fetches the travel extras grid and hands the raw OkHttp ResponseBody, not a parsed model, to a
 * ServiceLoadListener typed Any?. Error statuses, a null body and transport failures are reported
 * through onErrorLoad with code -1.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TravelExtrasGridUseCase : IxtaBexRestService() {

    private val ixtabexServiceEndpoints: IxtabexServiceEndpoints

    init {
        ixtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
    }

    operator fun invoke(serviceView: ServiceLoadListener<Any?>) {
        ixtabexServiceEndpoints.getTravelExtrasGrid()
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    val data = response.body()
                    if (response.isSuccessful && data != null) {
                        // The body stream is passed on unread, so the listener has to read it; an
                        // OkHttp ResponseBody can be read only once and is meant to be closed
                        // afterwards.
                        serviceView.onLoadDataFinish(data)
                    } else {
                        serviceView.onErrorLoad(ServiceError(-1, "Response is empty: $response"))
                    }
                }

                override fun onFailure(
                    call: Call<ResponseBody?>,
                    t: Throwable
                ) {
                    serviceView.onErrorLoad(ServiceError(-1, t.message))
                }
            })
    }
}
