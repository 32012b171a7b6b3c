/*
 * Flags server-error status codes on responses from the same four shopping procedures and passes
 * all other procedures. validateWLResponse filters by procedure name, and validate then reads
 * statusCode from the getJsonBody result, falling back to the outer object. validateResponse
 * always passes, and a failure reports error code 1500.
 */
package com.ixtabex.network.filter

import com.ixtabex.network.requests.BaseRequest
import okhttp3.Headers
import org.json.JSONObject

class ShoppingServerErrorFilter : BaseIxtabexFilter() {

    private fun validate(response: JSONObject?): Boolean {
        val responseBody = getJsonBody(response)

        if (responseBody == null) {
            return true
        }

        // The body's statusCode takes priority over a top-level one, and 0 is used when neither is
        // present.
        val statusCode = if (responseBody.has(KEY__STATUS_CODE)) {
            responseBody.optInt(KEY__STATUS_CODE)
        } else if (response != null && (response.has(KEY__STATUS_CODE))) {
            response.optInt(KEY__STATUS_CODE)
        } else {
            0
        }

        // Fails only for codes 500 through 599: 503 gives false, while 404 or 0 gives true.
        return statusCode < 500 || statusCode >= 600

    }

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?): Boolean {
        val procedureName = request?.procedureName
        if (procedureName == "getFixedFlight" ||
            procedureName == "getFlexibleFlight" ||
            procedureName == "setTrips" ||
            procedureName == "getTripsSummary"
        ) {
            return validate(response)
        }
        return true
    }

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        return true
    }

    override fun getErrorCode(): Int {
        return 1500
    }

    override fun getErrorMsgId(): Int {
        return 0
    }
}

private const val KEY__STATUS_CODE = "statusCode"
