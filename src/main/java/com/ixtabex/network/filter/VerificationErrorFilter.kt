/*
 * Fails validation when a response's error list holds a type 10.PRO entry with code 325, for both
 * plain and WL responses. validate uses the profile gateway toggle to choose where the errors
 * array sits. It then parses each entry into Error through JsonUtils and stops at the first match.
 * On a match, _errorMsg is set from initEmail, and getErrorCode reports 325.
 */
package com.ixtabex.network.filter

import com.ixtabex.core.model.Error
import com.ixtabex.core.model.FeatureTogglesHolder
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.network.utils.LogUtils
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

class VerificationErrorFilter : BaseIxtabexFilter() {


    /**
     * Returns the whole message when it fits the not-yet-verified sentence, not just the captured
     * username; any other text gives null.
     */
    private fun initEmail(errorMessage: String): String? {
        val matcher = ERROR_MESSAGE_PATTERN.matcher(errorMessage)
        return if (matcher.matches()) {
            errorMessage
        } else {
            null
        }
    }

    private fun validate(response: JSONObject?): Boolean {
        val errors: JSONArray
        // Without the profile gateway the errors are wrapped in the response body
        errors = if (FeatureTogglesHolder.getApiGatewayFeatureToggles().isProfileAvailable) {
            val errorsObj = response?.optJSONObject("errors")
            errorsObj?.optJSONArray("errors")
        } else {
            val bodyIbj = response?.optJSONObject("body")
            val errorsObj = bodyIbj?.optJSONObject("errors")
            errorsObj?.optJSONArray("errors")
        } ?: return true

        for (i in 0 until errors.length()) {
            try {
                val responseError = errors.get(i)
                val err: Error? =
                    JsonUtils.fromJson(responseError.toString(), Error::class.java)
                // Both comparisons ignore case, so a type of 10.pro also matches, and a null type
                // or code never matches.
                if (err != null && PROFILE_ERROR_TYPE.equals(err.type, ignoreCase = true) && "325".equals(
                        err.code,
                        ignoreCase = true
                    )
                ) {
                    _errorMsg = initEmail(err.value)
                    return false
                }
            } catch (e: JSONException) {
                LogUtils.e(e)
            }
        }
        return true
    }

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        return validate(response)
    }

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?): Boolean {
        return validate(response)
    }

    override fun getErrorCode(): Int {
        return 325
    }

    companion object {
        private val ERROR_MESSAGE_PATTERN = Pattern.compile(
            "Profile with username (.+) is not yet verified\\."
        )
    }
}

private const val PROFILE_ERROR_TYPE = "10.PRO"
