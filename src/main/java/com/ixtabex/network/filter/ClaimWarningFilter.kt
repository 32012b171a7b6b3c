/*
 * Decides whether a JSON response carries a specific claim warning, for both Retrofit and WL
 * responses. validate checks the "body" object if there is one and otherwise the root. checkErrors
 * then looks in the nested errors.errors array for an entry whose type and code match the
 * constants, ignoring case. On a match it records error code 880 through set_errorCode, and the
 * response is reported as invalid. getErrorMsgId supplies the claim-failed message for that case.
 */
package com.ixtabex.network.filter

import com.ixtabex.core.utils.ExceptionLogger
import com.ixtabex.mobile.R
import com.ixtabex.network.requests.BaseRequest

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

private const val ERROR_CODE = "880.AER"
private const val ERROR_INT_CODE = 880
private const val ERROR_TYPE = "12.EWT"
private const val KEY_ERROR = "errors"

class ClaimWarningFilter : BaseIxtabexFilter() {

    private fun checkErrors(obj: JSONObject?): Boolean {
        // Each level is guarded so that missing, null or wrongly typed parts fall through to
        // false. For example, {"errors":{"errors":[]}} fails the length check.
        if (obj!= null
                && obj.has(KEY_ERROR)
                && !obj.isNull(KEY_ERROR)
                && obj.optJSONObject(KEY_ERROR) != null
                && obj.optJSONObject(KEY_ERROR).has(KEY_ERROR)
                && !obj.optJSONObject(KEY_ERROR).isNull(KEY_ERROR)
                && obj.optJSONObject(KEY_ERROR).optJSONArray(KEY_ERROR) != null
                && obj.optJSONObject(KEY_ERROR).optJSONArray(KEY_ERROR).length() > 0) {

            val errorArray: JSONArray = obj.optJSONObject(KEY_ERROR).optJSONArray(KEY_ERROR)
            val s = errorArray.length()
            // Stops at the first matching entry. An element that is not an object throws
            // JSONException, which is logged, and the loop moves on.
            for (i in 0 until s) {
                try {
                    val errorObject = errorArray.getJSONObject(i)
                    if (errorObject.optString("type").equals(ERROR_TYPE, ignoreCase = true)
                            && ERROR_CODE.equals(errorObject.optString("code"), ignoreCase = true)) {
                        set_errorCode(ERROR_INT_CODE)
                        return true
                    }
                } catch (e: JSONException) {
                    ExceptionLogger.log(e)
                }

            }
        }

        return false
    }

    // The errors may be wrapped in a "body" object
    private fun validate(obj: JSONObject?): Boolean {
        var checkObject: JSONObject? = obj
        // If "body" is missing, null or not an object, the root object is checked instead.
        if (obj != null && !obj.isNull("body") && obj.optJSONObject("body") != null) {
            checkObject = obj.optJSONObject("body")
        }
        return !checkErrors(checkObject)
    }

    override fun validateResponse(jsonBody: JSONObject?, call: Call<*>): Boolean {
        return validate(jsonBody)
    }

    override fun validateWLResponse(jsonBody: JSONObject?, request: BaseRequest<*>?): Boolean {
        return validate(jsonBody)
    }

    override fun getErrorMsgId(): Int {
        return R.string.avios_claim_failed
    }
}
