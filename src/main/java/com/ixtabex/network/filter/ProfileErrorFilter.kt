/*
 * Maps profile API errors onto display rules loaded from the error_mapping.json asset. The
 * constructor reads the asset line by line into one string and parses it into an array of
 * ServerSideCode entries. validate clears the matched entry, picks the errors array from one of
 * two places by a feature toggle, and stops at the first error whose type and code both match an
 * entry, case ignored. That match and the error's own message then drive getErrorCode, getTitle
 * and getErrorMsg, so those are read after validate.
 */
package com.ixtabex.network.filter

import android.text.TextUtils
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.model.Error
import com.ixtabex.core.model.FeatureTogglesHolder
import com.ixtabex.core.model.ServerSideCode
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.network.utils.LogUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import okhttp3.Headers
import org.json.JSONException
import org.json.JSONObject

class ProfileErrorFilter : BaseIxtabexFilter() {

    /**
     * Entry matched by the latest validate; null when nothing matched.
     */
    private var serverSideCode: ServerSideCode? = null
    /**
     * Message of the matched server error, used by getErrorMsg when the entry has no message of
     * its own.
     */
    private var message: String? = null
    private val serverSideErrors: Array<ServerSideCode>

    init {
        val finalResult = StringBuilder()
        try {
            val mappingFile = IxtaBexApplication.getContext().assets.open("error_mapping.json")
            val bufferedReader = BufferedReader(InputStreamReader(mappingFile))
            // Lines are joined with no separator between them.
            bufferedReader.forEachLine { finalResult.append(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        serverSideErrors =
            JsonUtils.jsonParser.fromJson(finalResult.toString(), Array<ServerSideCode>::class.java)
    }

    override fun getErrorCode(): Int {
        // No match gives -1; display types contact_us, dialog and custom give 1003, 1001 and 1002,
        // any other type 1000.
        val errCode = serverSideCode ?: return -1
        return when (errCode.displayType) {
            ServerSideCode.DisplayType.contact_us -> 1003
            ServerSideCode.DisplayType.dialog -> 1001
            ServerSideCode.DisplayType.custom -> 1002
            else -> 1000
        }
    }

    override fun getTitle(): String? = serverSideCode?.title

    override fun getErrorMsg(): String? =
        if (TextUtils.isEmpty(serverSideCode?.message)) {
            message
        } else {
            serverSideCode?.message
        }

    override fun validateResponse(response: JSONObject?, headers: Headers?): Boolean {
        return validate(response)
    }

    override fun validateWLResponse(response: JSONObject?, request: BaseRequest<*>?) =
        validate(response)

    private fun getCode(error: Error): ServerSideCode? =
        serverSideErrors.firstOrNull { it.errorType.equals(error.type, true) && it.errorCode.equals(error.code, true) }

    private fun validate(response: JSONObject?): Boolean {
        // Cleared first so that a passing response reports no match from an earlier call.
        serverSideCode = null
        // With the toggle on, errors sit at errors.errors; otherwise at body.errors.errors.
        val errors = if (FeatureTogglesHolder.getApiGatewayFeatureToggles().isProfileAvailable) {
            response?.optJSONObject("errors")?.optJSONArray("errors")
        } else {
            response?.optJSONObject("body")?.optJSONObject("errors")?.optJSONArray("errors")
        }

        if (errors != null) {
            for (i in 0 until errors.length()) {
                try {
                    // A JSONException for one entry is logged and the loop moves on to the next
                    // entry.
                    val error = JsonUtils.fromJson(errors.get(i)?.toString(), Error::class.java)
                    if (error != null) {
                        serverSideCode = getCode(error)
                        if (serverSideCode != null) {
                            message = error.message
                            return false
                        }
                    }
                } catch (e: JSONException) {
                    LogUtils.e(e)
                }

            }
        }
        return true
    }

}
