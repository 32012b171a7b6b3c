/*
 * Posts a purchase request to the reservation endpoint and reports the outcome to a
 * ServiceLoadListener, either as the raw JSON text or as a ServiceError. invoke maps the Mode to a
 * path segment with getMode and enqueues the call. On an HTTP success it reads the body once as a
 * string, then isMessageError and isDataError inspect the first entry of the messages and data
 * arrays, in that order, so an error reported inside a 2xx reply still reaches onErrorLoad.
 * Transport failures and unsuccessful or empty responses also go to onErrorLoad, with code -1.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.utils.modeutils.Mode
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchaseReservationUseCase : IxtaBexRestService() {

    private val ixtabexServiceEndpoints: IxtabexServiceEndpoints

    init {
        ixtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
    }

    /**
     * The when has no else branch, so it must name every Mode value; Make and Ancillaries share a
     * segment, so Mode.Ancillaries yields "make".
     */
    private fun getMode(mode: Mode): String {
        return when (mode) {
            Mode.CheckIn -> "checkIn"
            Mode.Make, Mode.Ancillaries -> "make"
            Mode.Change -> "manage"
        }
    }

    /**
     * Only the first element of data is checked; a missing array or missing first object turns the
     * chain into null, and the result is false.
     */
    private fun isDataError(jsonResponse: JSONObject): Boolean {
        val severity =
            jsonResponse.optJSONArray("data")?.optJSONObject(0)?.optString("severity")
        return severity != null && severity == SEVERITY_ERROR
    }

    /**
     * optString yields an empty string rather than null for a missing key, so code and message are
     * non-null whenever messages[0] exists and the result turns on severity;
     * {"messages":[{"severity":"ERROR"}]} returns true.
     */
    private fun isMessageError(jsonResponse: JSONObject): Boolean {
        val code =
            jsonResponse.optJSONArray("messages")?.optJSONObject(0)?.optString("code")
        val message =
            jsonResponse.optJSONArray("messages")?.optJSONObject(0)?.optString("msg")
        val severity = jsonResponse.optJSONArray("messages")
            ?.optJSONObject(0)?.optString("severity")
        return code != null && message != null && severity != null && severity == SEVERITY_ERROR
    }

    operator fun invoke(
        mode: Mode,
        purchaseRequest: PurchaseRequest,
        serviceView: ServiceLoadListener<String?>
    ) {
        ixtabexServiceEndpoints.purchaseReservation(getMode(mode), purchaseRequest)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        try {
                            // A successful HTTP response may still report an error in its messages or data
                            response.body()
                                ?.string()
                                ?.let {
                                    val jsonResponse = JSONObject(it)
                                    // Messages are checked before data, so when both carry an
                                    // ERROR severity the listener receives the message error;
                                    // messages[0] = {code:"X", msg:"m", severity:"ERROR"} gives
                                    // ServiceError(-1, "m") with code "X".
                                    if (isMessageError(jsonResponse)) {
                                        serviceView.onErrorLoad(
                                            ServiceError(
                                                -1,
                                                jsonResponse.optJSONArray("messages")
                                                    ?.optJSONObject(0)?.optString("msg")
                                            ).apply {
                                                code = jsonResponse
                                                    .optJSONArray("messages")
                                                    ?.optJSONObject(0)?.optString("code")
                                            }
                                        )
                                    } else if (isDataError(jsonResponse)) {
                                        serviceView.onErrorLoad(
                                            ServiceError(
                                                -1,
                                                jsonResponse.optJSONArray("data")
                                                    ?.optJSONObject(0)?.optString("msg")
                                            )
                                        )
                                    } else {
                                        // This passes the JSON text that was read, since string()
                                        // has already consumed the stream.
                                        serviceView.onLoadDataFinish(it)
                                    }
                                } ?: serviceView.onLoadDataFinish(body.toString())
                        } catch (e: JSONException) {
                            serviceView.onLoadDataFinish(body.toString())
                        }
                    } else {
                        // Reached for non-2xx codes and for a 2xx reply with no body; the
                        // Response's toString is embedded in the message.
                        serviceView.onErrorLoad(
                            ServiceError(
                                -1,
                                "Response is empty: $response"
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<ResponseBody?>,
                    t: Throwable
                ) {
                    // Network and conversion failures arrive here, and the throwable's message,
                    // which may be null, is passed on unchanged.
                    serviceView.onErrorLoad(ServiceError(-1, t.message))
                }
            })
    }

    companion object {
        /**
         * Compared case-sensitively against the severity strings in both the messages and data
         * arrays.
         */
        const val SEVERITY_ERROR = "ERROR"
    }
}
