package com.lorrovia.sdk.ubform.net

import com.ixtabex.ConfigsProvider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Talks to the feedback server: posts submissions and app events as JSON. A status outside 2xx
 * counts as a failure.
 */
class NetworkClient(
    private val client: OkHttpClient = OkHttpClient(),
    private val baseUrl: String = BASE_URL
) {
    fun submitFeedback(payload: Payload, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        post("${baseUrl}forms/${payload.formId}/feedback", payload.toJson(), onSuccess, onFailure)
    }

    fun sendEvent(appId: String?, event: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        val body = JSONObject().put("appId", appId ?: JSONObject.NULL).put("event", event).toString()
        post("${baseUrl}events", body, onSuccess, onFailure)
    }

    private fun post(url: String, json: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        val request = Request.Builder().url(url).post(json.toRequestBody(JSON)).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onFailure(e)

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) onSuccess() else onFailure(IOException("HTTP ${it.code}"))
                }
            }
        })
    }

    companion object {
        val BASE_URL: String get() = ConfigsProvider.getConfigs().settings.lorroviaHost
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
