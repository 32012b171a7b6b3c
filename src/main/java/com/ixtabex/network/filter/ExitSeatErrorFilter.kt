package com.ixtabex.network.filter

import com.ixtabex.network.base.ServiceError
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONObject

private const val EXIT_SEAT_CODE = "exit"

/**
 * Fails a seat update the service refused because an exit row seat was chosen for a passenger who
 * may not sit there. The error code asks for the exit seat dialog and the title carries the refused
 * seat number (empty when the reply names none, meaning every exit seat). Any other refusal fails as
 * the general check (ResponseJsonErrorFilter) reads it, with its code and message.
 */
class ExitSeatErrorFilter : BaseIxtabexFilter() {

    private var seatNumber: String? = null

    /** The general check of replies, for a refusal of another kind (a seat someone took meanwhile). */
    private val general = ResponseJsonErrorFilter()
    private var exitSeat = true

    override fun getErrorCode(): Int = if (exitSeat) ServiceError.SELECT_EXIT_SEAT_RESTRICTION_DIALOG else general.errorCode

    override fun getTitle(): String? = seatNumber

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        val body = getJsonBody(response) ?: return true
        val errors: JSONArray = body.optJSONObject("errors")?.optJSONArray("errors")
            ?: body.optJSONArray("messages") ?: JSONArray()
        for (i in 0 until errors.length()) {
            val error = errors.optJSONObject(i) ?: continue
            if (error.optString("code").contains(EXIT_SEAT_CODE, ignoreCase = true)) {
                seatNumber = error.optString("seatNumber", error.optString("value"))
                _errorMsg = error.optString("msg", error.optString("value"))
                return false
            }
        }
        exitSeat = false
        if (general.validateResponse(response, headers)) return true
        _errorMsg = general.errorMsg
        return false
    }
}
