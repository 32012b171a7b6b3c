/*
 * Fails a response whose first data entry has a code containing the non-ticketed PNR key,
 * reporting error code 25.
 */
package com.ixtabex.network.filter

import android.text.TextUtils
import org.json.JSONObject

private const val ESB_NONTICKETED_PNR_ERROR_CODE = "esb.nonticketed.pnr.msg"

class NoTicketedPnrFilter : NetworkErrorFilter() {

    override fun getErrorCode() = 25

    override fun validateData(jsonData: JSONObject): Boolean {
        val code = jsonData.optString("code")
        if (!TextUtils.isEmpty(code)) {
            // Substring match, so a longer code that includes the key also fails.
            if (code.contains(ESB_NONTICKETED_PNR_ERROR_CODE)) {
                return false
            }
        }
        return true
    }

}
