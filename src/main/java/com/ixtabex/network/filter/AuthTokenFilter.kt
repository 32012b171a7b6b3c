package com.ixtabex.network.filter

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.AuthorizationUtils
import org.json.JSONObject

/**
 * Checks the sign-in token of a reply that needs one: a reply refused as unauthorised (status 401)
 * fails and signs the customer out; a reply carrying a renewed token ("authToken", with its
 * "expiry") has it stored.
 */
class AuthTokenFilter : BaseIxtabexFilter() {

    override fun getErrorCode(): Int = ServiceError.UNAUTHORIZED

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?): Boolean {
        val body = getJsonBody(response) ?: return true
        if (response?.optInt("statusCode") == ServiceError.UNAUTHORIZED || body.optInt("statusCode") == ServiceError.UNAUTHORIZED) {
            AuthorizationUtils.clean()
            return false
        }
        val token = body.optString("authToken")
        if (token.isNotEmpty()) {
            AuthorizationUtils.saveToken(token)
            body.optString("expiry").takeIf { it.isNotEmpty() }?.let { AuthorizationUtils.saveExpiry(it) }
        }
        return true
    }
}
