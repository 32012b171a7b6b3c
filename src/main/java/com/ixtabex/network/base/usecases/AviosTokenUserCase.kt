/*
 * Fetches an Avios token string for a ServiceLoadListener and picks one of two paths on each call.
 * When the API gateway toggle isMakeAvailable is on, it calls getAviosToken through Retrofit
 * asynchronously and reports either the body or a ServiceError with code -1. Otherwise it hands
 * the listener and the cache flag to the supplied ServiceCall. Both the endpoint proxy and the
 * toggle object are obtained once, when the instance is built.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.model.ApiGatewayFeatureToggles
import com.ixtabex.core.model.FeatureTogglesHolder
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AviosTokenUserCase : IxtaBexRestService() {

    private val ixtabexServiceEndpoints: IxtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
    private val apiGatewayFeatureToggles: ApiGatewayFeatureToggles = FeatureTogglesHolder.getApiGatewayFeatureToggles()

    operator fun invoke(baseRequestExecutor: ServiceCall<String>, serviceView: ServiceLoadListener<String>, cached: Boolean) {
        if (apiGatewayFeatureToggles.isMakeAvailable) {
            ixtabexServiceEndpoints.getAviosToken()
                    .enqueue(object : Callback<String> {
                        override fun onFailure(call: Call<String>, t: Throwable) {
                            val e = ServiceError(-1, t.message)
                            serviceView.onErrorLoad(e)
                        }

                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            val aviosTokenValue = response.body()
                            // A non-2xx status and a successful status with a null body both go to
                            // onErrorLoad, with the Response text in the message.
                            if (response.isSuccessful && aviosTokenValue != null) {
                                serviceView.onLoadDataFinish(aviosTokenValue)
                            } else {
                                val e = ServiceError(-1, "Response is empty: $response")
                                serviceView.onErrorLoad(e)
                            }
                        }
                    })
        } else {
            // The cached flag is used only on this path; the Retrofit path ignores it.
            baseRequestExecutor.execute(serviceView, cached)
        }
    }
}
