package com.lorrovia.sdk.ubform.net

import org.json.JSONException
import org.json.JSONObject

/**
 * One feedback submission: the form it answers and the answers as JSON. id is set once the
 * payload waits in the resubmission queue.
 */
class Payload(val formId: String, val appId: String?, val data: JSONObject) {
    var id: String? = null

    fun toJson(): String = JSONObject()
        .put("formId", formId)
        .put("appId", appId ?: JSONObject.NULL)
        .put("data", data)
        .toString()

    companion object {
        @Throws(JSONException::class)
        fun parse(json: String): Payload {
            val obj = JSONObject(json)
            return Payload(
                obj.getString("formId"),
                if (obj.isNull("appId")) null else obj.getString("appId"),
                obj.getJSONObject("data")
            )
        }
    }
}
