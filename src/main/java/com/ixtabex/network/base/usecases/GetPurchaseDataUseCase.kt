/*
 * Loads purchase data asynchronously as an untyped body and hands it to an optional
 * ServiceLoadListener. The payload's shape is left to the caller.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPurchaseDataUseCase : IxtaBexRestService() {
    private val ixtabexServiceEndpoints =
        getRetrofit().create(IxtabexServiceEndpoints::class.java)

    /**
     * A null serviceView still sends the request, but its result is then dropped because every
     * listener call uses a safe call.
     */
    operator fun invoke(serviceView: ServiceLoadListener<Any>?) {
        ixtabexServiceEndpoints
            .getPurchaseData()
            .enqueue(object : Callback<Any> {
                override fun onResponse(
                    call: Call<Any>,
                    response: Response<Any>
                ) {
                    val res = response.body()
                    // Any non-null body on a 2xx status counts as success; anything else is
                    // reported with code -1 and the Response's string form.
                    if (response.isSuccessful && res != null) {
                        serviceView?.onLoadDataFinish(res)
                    } else {
                        serviceView?.onErrorLoad(ServiceError(-1, "Response is empty: $response"))
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    serviceView?.onErrorLoad(ServiceError(-1, t.message))
                }
            })
    }
}
