/*
 * Fails a response whose first data entry has a code containing the OAL booking error key,
 * reporting error code 26.
 */
package com.ixtabex.network.filter

import android.text.TextUtils
import org.json.JSONObject

private const val OAL_BOOKING_ERROR = "oal.booking.error"

class ReferallBChangeFlightFilter : NetworkErrorFilter() {

    override fun getErrorCode(): Int = 26

    override fun validateData(jsonData: JSONObject): Boolean {
        val code = jsonData.optString("code")
        if (!TextUtils.isEmpty(code)) {
            // Substring match, so any code that includes the key fails.
            if (code.contains(OAL_BOOKING_ERROR)) {
                return false
            }
        }
        return true
    }

}
