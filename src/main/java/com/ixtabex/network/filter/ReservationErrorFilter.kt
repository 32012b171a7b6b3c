/*
 * Detects a reservation response that demands strong customer authentication. validate requires
 * the body's statusCode to be the string error, then reads only the first entry of messages. Only
 * the code strong.customer.authentication.required fails the response and sets the error code
 * name; every other shape passes.
 */
package com.ixtabex.network.filter

import com.ixtabex.network.requests.BaseRequest
import okhttp3.Headers
import org.json.JSONObject

class ReservationErrorFilter : BaseIxtabexFilter() {

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        return validate(response)
    }

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?): Boolean {
        return validate(response)
    }

    private fun validate(response: JSONObject?): Boolean {
        val jsonBody: JSONObject? = getJsonBody(response)
        if (jsonBody != null && "error" == jsonBody.optString("statusCode")) {
            val messages = jsonBody.optJSONArray("messages")
            if (messages != null) {
                val errorItem = messages.optJSONObject(0)
                if (errorItem != null) {
                    // The msg is stored even when the code is different and the response passes.
                    _errorMsg = errorItem.optString("msg")
                    return when (errorItem.optString("code")) {
                        "strong.customer.authentication.required" -> run {
                            _errorCodeName = "strong.customer.authentication.required"
                            false
                        }
                        else -> true
                    }
                }
            }
        }
        return true
    }
}
