/*
 * Sends a logout request asynchronously and never reports its outcome. The caller gets no signal
 * of success, error status or network failure, and nothing waits for the call to finish.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutObeUseCase : IxtaBexRestService() {
    private val ixtabexServiceEndpoints =
        getRetrofit().create(IxtabexServiceEndpoints::class.java)

    /**
     * Takes no listener, so callers cannot tell when or whether logout finished on the server.
     */
    operator fun invoke() {
        ixtabexServiceEndpoints
            .logoutObeRequest()
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Result is ignored
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>,
                ) {
                    // Result is ignored
                }
            })
    }
}
