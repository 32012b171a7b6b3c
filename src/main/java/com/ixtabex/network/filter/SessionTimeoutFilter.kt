/*
 * Fails a response whose first data entry has a code containing timed.out, reporting error code
 * 43.
 */
package com.ixtabex.network.filter

import android.text.TextUtils
import org.json.JSONObject

private const val SESSION_TIMED_OUT_ERROR_CODE = "timed.out"

class SessionTimeoutFilter : NetworkErrorFilter() {

    override fun getErrorCode() = 43

    override fun validateData(jsonData: JSONObject): Boolean {
        val code = jsonData.optString("code")
        if (!TextUtils.isEmpty(code)) {
            // A substring check, so e.g. session.timed.out also fails.
            if (code.contains(SESSION_TIMED_OUT_ERROR_CODE)) {
                return false
            }
        }
        return true
    }

}
