/*
 * Flags client-error status codes on responses from four shopping procedures, getFixedFlight,
 * getFlexibleFlight, setTrips and getTripsSummary, and passes every other procedure.
 * validateWLResponse checks the procedure name, then validate reads statusCode from the body
 * returned by getJsonBody, falling back to the outer object. validateResponse always passes, and a
 * failure reports error code 1400.
 */
package com.ixtabex.network.filter

import com.ixtabex.network.requests.BaseRequest
import okhttp3.Headers
import org.json.JSONObject

class ShoppingClientErrorFilter : BaseIxtabexFilter() {


    private fun validate(response: JSONObject?): Boolean {
        val responseBody: JSONObject? = getJsonBody(response)

        // Without a body there is nothing to check, so the response passes.
        if (responseBody == null) {
            return true
        }

        var statusCode = 0
        if (responseBody.has(KEY__STATUS_CODE)) {
            statusCode = responseBody.optInt(KEY__STATUS_CODE)
        } else if (response != null && (response.has(KEY__STATUS_CODE))) {
            statusCode = response.optInt(KEY__STATUS_CODE)
        }

        // Fails only for codes 400 through 499: 404 gives false, while 500 or a missing code,
        // which stays 0, gives true.
        return (statusCode < 400 || statusCode >= 500)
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
        return 1400
    }

    override fun getErrorMsgId(): Int {
        return 0
    }
}

private const val KEY__STATUS_CODE = "statusCode"
