/*
 * Fails a response whose first data entry has a non-empty code with severity error, case ignored.
 * It keeps that entry's code and msg for later display.
 */
package com.ixtabex.network.filter

import android.text.TextUtils
import org.json.JSONObject

private const val ERROR_CORP_PNR = "corp.booking.dashboard.mytrips"

class ObeErrorsFilter : NetworkErrorFilter() {

    override var _errorCodeName: String? = null

    override fun getErrorCode(): Int {
        // When errorCodeName is the corporate-trips code the result is 1001; any other name uses
        // the base error code.
        return if (ERROR_CORP_PNR == errorCodeName) {
            1001
        } else {
            super.getErrorCode()
        }
    }

    override fun validateData(jsonData: JSONObject): Boolean {
        val code = jsonData.optString("code")
        if (!TextUtils.isEmpty(code)) {
            // An empty code leaves the name from an earlier call unchanged.
            _errorCodeName = code
        }
        val severity = jsonData.optString("severity", "")
        _errorMsg = jsonData.optString("msg")
        return if (TextUtils.isEmpty(code) || !"error".equals(
                severity,
                ignoreCase = true
            )
        ) {
            true
        } else false
    }

}
