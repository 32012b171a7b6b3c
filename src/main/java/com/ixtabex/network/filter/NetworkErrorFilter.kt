/*
 * Base for filters that judge only the first entry of the body's data array, handing it to the
 * subclass's validateData. A missing body or entry passes, and so does any exception thrown by
 * validateData.
 */
package com.ixtabex.network.filter

import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.LogUtils
import okhttp3.Headers
import org.json.JSONObject

abstract class NetworkErrorFilter : BaseIxtabexFilter() {

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        return validate(response)
    }

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?) =
            validate(response)


    private fun validate(response: JSONObject?): Boolean {
        val jsonBody: JSONObject = getJsonBody(response) ?: return true
        val data = jsonBody.optJSONArray("data")?.optJSONObject(0) ?: return true
        return try {
            validateData(data)
        } catch (e: Exception) {
            LogUtils.e(e)
            true
        }
    }

    /**
     * Returns false to fail the response, true to let it pass.
     */
    abstract fun validateData(jsonData: JSONObject): Boolean
}
