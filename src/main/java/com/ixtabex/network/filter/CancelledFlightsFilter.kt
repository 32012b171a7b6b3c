package com.ixtabex.network.filter

import com.ixtabex.network.base.ServiceError
import okhttp3.Headers
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Fails a reply whose errors report a cancelled flight or reservation. Such codes are a number and
 * the kind of cancellation, e.g. "151.FLIGHT_CANCELLED"; group 1 is the number.
 */
class CancelledFlightsFilter : BaseIxtabexFilter() {

    override fun getErrorCode(): Int = ServiceError.CANCELED_PNR_ERROR_CODE

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        val errors = getJsonBody(response)?.optJSONObject("errors")?.optJSONArray("errors") ?: return true
        for (i in 0 until errors.length()) {
            val code = errors.optJSONObject(i)?.optString("code") ?: continue
            if (AVAILABLE_ERROR_PATTERN.matcher(code).matches()) {
                _errorCodeName = code
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val AVAILABLE_ERROR_PATTERN: Pattern = Pattern.compile("(\\d+)\\.(?:FLIGHT|RESERVATION)_CANCELLED")
    }
}
