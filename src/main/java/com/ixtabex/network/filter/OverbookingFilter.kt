/*
 * Fails a response whose body's first message has code 25702, case ignored, and keeps that
 * message's msg as the error text; getErrorCode then reports 1005. Both entry points share
 * validate, and a missing body, message or code, or any exception while reading, lets the response
 * pass.
 */
package com.ixtabex.network.filter

import android.text.TextUtils
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.LogUtils
import okhttp3.Headers
import org.json.JSONObject

private const val OVERBOOKING_ERROR_CODE = "25702"

class OverbookingFilter : BaseIxtabexFilter() {

    override fun getErrorCode() = 1005

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        return validate(response)
    }

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?): Boolean {
        return validate(response)
    }

    private fun validate(response: JSONObject?): Boolean {
        val jsonBody: JSONObject = getJsonBody(response) ?: return true
        return try {
            val msgCode = jsonBody.optJSONArray("messages")?.optJSONObject(0)?.optString("code")

            // A message without a code field gives an empty string, which isEmpty rejects, so the
            // response passes.
            return if (!TextUtils.isEmpty(msgCode) && msgCode.equals(OVERBOOKING_ERROR_CODE, true)) {
                _errorMsg = jsonBody.optJSONArray("messages").optJSONObject(0).optString("msg")
                false
            } else {
                true
            }
        } catch (e: Exception) {
            LogUtils.e(e)
            true
        }
    }

}
