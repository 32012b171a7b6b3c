/*
 * Accepts a response only when its statusCode is below 300, and records that code in _errorCode
 * for both response kinds.
 */
package com.ixtabex.network.filter

import com.ixtabex.network.requests.BaseRequest
import okhttp3.Headers
import org.json.JSONObject

class StatusFilter : BaseIxtabexFilter() {

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        // A null response leaves errorCode as it was, while a response without statusCode yields
        // optInt's 0.
        _errorCode = response?.optInt("statusCode") ?: errorCode
        return errorCode < 300
    }

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?): Boolean {
        _errorCode = response?.optInt("statusCode") ?: errorCode
        return errorCode < 300
    }
}
