/*
 * Extracts a generic error from a response body in one of three shapes and fails it unless the
 * error is on an ignore list. validate tries errors.errors[0], then messages[0] when statusCode is
 * error, then data[0] with severity ERROR; the first shape found decides the result. Each path
 * stores the error text in _errorMsg, and only the first also sets _errorCode. The list is
 * compared with getErrorMsg(), and on the messages path also with the code.
 */
package com.ixtabex.network.filter

import android.text.TextUtils
import com.ixtabex.network.requests.BaseRequest
import okhttp3.Headers
import org.json.JSONObject

class ResponseJsonErrorFilter : BaseIxtabexFilter() {

    /**
     * Values that let a found error pass; compared exactly and with case.
     */
    private val ignoreErrorCodeList: ArrayList<String> = ArrayList()

    init {
        ignoreErrorCodeList.add("travelExtraHtml")
        ignoreErrorCodeList.add("purchaseHtml")
        ignoreErrorCodeList.add("module.pwa.coupon.list.empty")
        ignoreErrorCodeList.add("service.profile.balance.error")
        ignoreErrorCodeList.add("module.confirmation.pb.error")
    }

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        return validate(response)
    }

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?) =
            validate(response)

    private fun validate(response: JSONObject?): Boolean {
        val jsonBody = getJsonBody(response)
        if (jsonBody == null) {
            return true
        } else {
            val errorJsonObject = jsonBody.optJSONObject("errors")
            errorJsonObject?.let {
                val errors = it.optJSONArray("errors")
                val error = errors?.optJSONObject(0)
                if (error != null &&
                        error != JSONObject.NULL) {
                    // Reset to 0 so that the digit fallbacks below can tell that no numeric code
                    // was read.
                    _errorCode = 0
                    _errorMsg = error.optString("value")
                    if (error.has("code")) {
                        // optInt gives 0 for a code that is not a number, which triggers the
                        // fallback below.
                        _errorCode = error.optInt("code")
                    }
                    // Fall back to the digits contained in the textual code or short text
                    if (_errorCode == 0 && error.has("code")) {
                        // Example: "ERR-1234" gives 1234; a code with no digits leaves the code at
                        // 0.
                        _errorCode = error.optString("code").replace("\\D".toRegex(), "").toIntOrNull() ?: 0
                    }
                    // Used only when the code gave no digits or was absent; e.g. shortText "E12"
                    // gives 12.
                    if (_errorCode == 0 && error.has("shortText")) {
                        _errorCode = error.optString("shortText").replace("\\D".toRegex(), "").toIntOrNull() ?: 0
                    }
                    return ignoreErrorCodeList.contains(getErrorMsg())
                }
            }
        }
        // Also reached when errors exists but holds no object at index 0.
        if ("error" == jsonBody.optString("statusCode")) {
            val messages = jsonBody.optJSONArray("messages")
            val error = messages?.optJSONObject(0)
            if (error != null) {
                _errorMsg = error.optString("msg")
                val errorCode = error.optString("code")
                return ignoreErrorCodeList.contains(getErrorMsg()) || ignoreErrorCodeList.contains(errorCode)
            }
        }

        var errorCode: String? = null
        val data = jsonBody.optJSONArray("data")
        val error = data?.optJSONObject(0)
        if (error != null) {
            errorCode = error.optString("severity")
        }
        // Severity must be exactly ERROR; lower case passes.
        if (!TextUtils.isEmpty(errorCode) && "ERROR" == errorCode) {
            _errorMsg = error!!.optString("msg")
            return ignoreErrorCodeList.contains(getErrorMsg())
        }
        return true
    }

}
