/*
 * Sends remove-ancillaries requests through the Retrofit endpoints interface and reports the
 * outcome to a ServiceLoadListener as raw text. The endpoints proxy is created once from the
 * inherited Retrofit instance when the client is built. Both public methods forward to the same
 * private enqueue routine. Its callback sends either an error or the body string to the listener.
 */
package com.ixtabex.core.network.base

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class ServicesRestClient : IxtaBexRestService() {

    /**
     * Created during construction, so getRetrofit must already be usable when the client is built.
     */
    private val endpoints =
        getRetrofit().create(IxtabexServiceEndpoints::class.java)

    /**
     * Abstract for [IxtabexServiceEndpoints.removeAncillaries]
     *
     * @param removeAncillariesRequest Request data
     * @param servicesView             callback
     */
    private fun enqueueRemoveAncillaries(
        removeAncillariesRequest: RemoveAncillariesRequest,
        servicesView: ServiceLoadListener<String?>
    ) {
        endpoints.removeAncillaries(removeAncillariesRequest)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    // Network failures use code -1 and the throwable's message.
                    val e = ServiceError(-1, t.message)
                    servicesView.onErrorLoad(e)
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // For a non-2xx status the code and HTTP reason phrase are reported, and the
                    // early return keeps onLoadDataFinish from also running.
                    if (!response.isSuccessful) {
                        servicesView.onErrorLoad(ServiceError(response.code(), response.message()))
                        return
                    }
                    var rawResponse: String? = null
                    try {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            // Only successful responses reach this point; HTTP errors go to
                            // onErrorLoad above.
                            rawResponse = responseBody.string()
                        }
                    } catch (e: IOException) {
                        // an unreadable body is reported as a null result
                    }
                    // Reached for every successful status; rawResponse stays null when the body is
                    // absent or reading it throws IOException, so a 204 with no body delivers
                    // null.
                    servicesView.onLoadDataFinish(rawResponse)
                }
            })
    }

    /**
     * @see IxtabexServiceEndpoints.removeAncillaries
     */

    fun removeAncillariesWithView(
        removeAncillariesRequest: RemoveAncillariesRequest,
        servicesView: ServiceLoadListener<String?>
    ) {
        // Behaves the same as removeAncillariesForView; both methods only delegate to
        // enqueueRemoveAncillaries.
        enqueueRemoveAncillaries(removeAncillariesRequest, servicesView)
    }

    fun removeAncillariesForView(
        removeAncillariesRequest: RemoveAncillariesRequest,
        servicesView: ServiceLoadListener<String?>
    ) {
        enqueueRemoveAncillaries(removeAncillariesRequest, servicesView)
    }

}
