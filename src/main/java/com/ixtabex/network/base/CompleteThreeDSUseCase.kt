/*
 * Posts the 3-D Secure method completion notification, sending the JWT and the cres value, through
 * a Retrofit endpoint. The call is asynchronous. The raw response body text is reported to the
 * listener. Transport failures, non-2xx responses and a missing body are all reported as a
 * ServiceError with code -1.
 */
package com.ixtabex.network.base

import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompleteThreeDSUseCase : IxtaBexRestService() {

    /**
     * The endpoint proxy is created once for each instance from the Retrofit setup inherited from
     * IxtaBexRestService.
     */
    private val ixtabexServiceEndpoints =
            getRetrofit().create(IxtabexServiceEndpoints::class.java)

    fun invoke(
            notificationUrlJwt: String,
            cres: String,
            serviceView: ServiceLoadListener<String>,
    ) {

        ixtabexServiceEndpoints.threeDsMethodCompletionNotification(notificationUrlJwt, cres)
            .enqueue(object : Callback<ResponseBody> {

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // The throwable's message can be null, so the error may have no text.
                    val error = ServiceError(-1, t.message)
                    serviceView.onErrorLoad(error)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val responseBody = response.body()
                    // A 2xx status with no body is treated the same as an HTTP error.
                    if (response.isSuccessful && (responseBody != null)) {
                        // This passes the body content read as text.
                        serviceView.onLoadDataFinish(responseBody.string())
                    } else {
                        // Response.toString describes the HTTP response line and URL, not the
                        // error body, so the server's error content is not included.
                        val responseBodyToString = response.toString()
                        val error = ServiceError(-1, "Response is empty: $responseBodyToString")
                        serviceView.onErrorLoad(error)
                    }
                }

            })
    }
}
