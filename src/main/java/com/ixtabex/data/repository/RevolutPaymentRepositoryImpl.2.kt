package com.ixtabex.data.repository

import org.json.JSONObject

/**
 * Only the first entry of "data" is checked; a missing array, empty array or non-ERROR severity
 * yields null.
 */
fun JSONObject.dataError(): String? {
    val obj = optJSONArray("data")?.optJSONObject(0)
    return if (obj?.optString("severity") == "ERROR") obj.optString("msg") else null
}

/**
 * Reports the first message only when it is an ERROR carrying both a non-blank code and a
 * non-blank msg; otherwise null.
 */
fun JSONObject.messageError(): String? {
    val obj = optJSONArray("messages")?.optJSONObject(0)
    return if (obj?.optString("severity") == "ERROR" && obj.optString("code")
            .isNotBlank() && obj.optString("msg").isNotBlank()
    ) obj.optString("msg") else null
}
