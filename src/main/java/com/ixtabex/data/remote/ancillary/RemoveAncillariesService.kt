package com.ixtabex.data.remote.ancillary

import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes ancillaries (insurance, lounges, ground transport) off the booking being made: through the
 * API gateway when the make flow runs there, else by running the adapter request of the screen.
 */
class RemoveAncillariesService : IxtaBexRestService() {

    private val ixtabexServiceEndpoints: IxtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)

    fun removeAncillaries(request: RemoveAncillariesRequest, executor: ServiceCall<String>, callback: ServiceLoadListener<String>) {
        if (getHolder().isMakeAvailable) {
            ixtabexServiceEndpoints.removeAncillaries(request)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            callback.onErrorLoad(ServiceError(-1, t.message))
                        }

                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            val body = response.body()?.string()
                            if (response.isSuccessful && body != null) {
                                callback.onLoadDataFinish(body)
                            } else {
                                callback.onErrorLoad(ServiceError(response.code(), "Response is empty: $response"))
                            }
                        }
                    })
        } else {
            InternetActionManager.getInstance().executeWithListener(executor, callback)
        }
    }

    fun execute(request: RemoveAncillariesRequest, executor: ServiceCall<String>, callback: ServiceLoadListener<String>) {
        removeAncillaries(request, executor, callback)
    }
}
