package com.lorrovia.sdk.ubform.db

import android.content.ContentValues
import android.content.Context
import com.lorrovia.sdk.ubform.net.FeedbackResubmissionService
import com.lorrovia.sdk.ubform.net.Payload
import java.util.UUID

/**
 * Keeps feedback that could not be sent, and starts the service that sends it again once the
 * network is back.
 */
class QueueStorage(private val context: Context) {

    /** Queues the payload (once: a payload that already has an id stays where it is) and returns its id. */
    fun enqueue(payload: Payload): String {
        payload.id?.let { return it }
        val id = UUID.randomUUID().toString()
        val values = ContentValues().apply {
            put("id", id)
            put("data", payload.toJson())
            put("retrycount", 0)
        }
        DatabaseProvider.getHelper(context).writableDatabase.insert("queue", null, values)
        payload.id = id
        FeedbackResubmissionService().startResubmission(context)
        return id
    }

    fun countRetry(id: String) {
        DatabaseProvider.getHelper(context).writableDatabase
            .execSQL("UPDATE queue SET retrycount = retrycount + 1 WHERE id = ?", arrayOf(id))
    }
}
