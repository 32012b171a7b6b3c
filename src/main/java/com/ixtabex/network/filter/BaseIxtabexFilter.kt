package com.ixtabex.network.filter

import com.ixtabex.network.requests.BaseRequest
import okhttp3.Headers
import org.json.JSONObject
import retrofit2.Call

/**
 * Base of the reply filters: holds the error a failed check found (code, message, code name) and
 * lets through every reply a subclass does not check.
 */
abstract class BaseIxtabexFilter : Filter {

    protected var _errorCode: Int = 0
        @JvmName("assign_errorCode") set

    protected var _errorMsg: String? = null

    protected open var _errorCodeName: String? = null

    protected fun set_errorCode(code: Int) {
        _errorCode = code
    }

    override fun getErrorCode(): Int = _errorCode

    override fun getErrorMsg(): String? = _errorMsg

    override fun getErrorCodeName(): String? = _errorCodeName

    override fun getErrorMsgId(): Int = 0

    override fun getTitle(): String? = null

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean = true

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?): Boolean = true

    /** Check of a REST reply made through a Retrofit call. */
    open fun validateResponse(jsonBody: JSONObject?, call: Call<*>): Boolean = true

    /** The "body" object of the reply when it has one, otherwise the reply itself. */
    protected fun getJsonBody(response: JSONObject?): JSONObject? =
        response?.optJSONObject("body") ?: response
}
