/*
 * Flags a response as an expired session when its status code is 502 and one of its messages
 * carries code E-003, reporting error code 43. Both entry points reach validate, which reads
 * statusCode from the object getJsonBody returns and falls back to the outer response. A false
 * result fails the response, while any missing piece lets it pass.
 */
package com.ixtabex.network.filter

import com.ixtabex.network.requests.BaseRequest
import java.net.HttpURLConnection
import okhttp3.Headers
import org.json.JSONException
import org.json.JSONObject

private const val SERVER_ERROR_CODE = "E-003"
private const val KEY__BODY = "body"
private const val KEY__CODE = "code"
private const val KEY__STATUS_CODE = "statusCode"
private const val KEY__MESSAGES = "messages"

class MakeFlowSessionExpirationFilter : BaseIxtabexFilter() {

    override fun getErrorCode() = 43

    override fun validateResponse(response: JSONObject?, headers: Headers?) =
        response?.let {
            validate(it)
        } ?: true

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?) =
        if ("ShoppingAdapter" == request?.adapterName && response != null) {
            validate(response)
        } else {
            true
        }

    private fun validate(response: JSONObject): Boolean {
        val jsonBody: JSONObject = getJsonBody(response) ?: return true

        // A body statusCode wins over an outer one; neither present gives 0, which passes.
        val statusCode = when {
            jsonBody.has(KEY__STATUS_CODE) -> jsonBody.optInt(KEY__STATUS_CODE)
            response.has(KEY__STATUS_CODE) -> response.optInt(KEY__STATUS_CODE)
            else -> 0
        }

        return when (statusCode) {
            // Only 502 leads to the message scan; e.g. statusCode 500 returns true at once.
            HttpURLConnection.HTTP_BAD_GATEWAY -> validateJsonParams(response)
            else -> true
        }
    }

    /**
     * Takes json in format
     * {
     *   "body": {
     *     "messages": [
     *       {
     *         "type": "ERROR",
     *         "code": "E-003",
     *         "msg": "request.timeout"
     *       }
     *     ]
     *   }
     * }
     */
    private fun validateJsonParams(resp: JSONObject): Boolean {
        try {
            val error =
                resp.optJSONObject(KEY__BODY)?.optJSONArray(KEY__MESSAGES)
            if (error == null || error.length() == 0) return true
            var i = 0
            val l = error.length()
            while (i < l) {
                val errorItem = error.optJSONObject(i)
                // The code match ignores case; an entry that is not an object yields null and
                // never matches.
                if (SERVER_ERROR_CODE.equals(
                        errorItem?.optString(KEY__CODE),
                        ignoreCase = true
                    )
                ) {
                    return false
                }
                i++
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return true
    }

}
