package com.lorrovia.sdk.ubform.sdk.submission

import com.lorrovia.sdk.ubform.db.QueueStorage
import com.lorrovia.sdk.ubform.net.NetworkClient
import com.lorrovia.sdk.ubform.net.Payload

/**
 * Sends feedback; what cannot be sent now is queued, so it is sent again when the network returns.
 */
class Submitter(private val networkClient: NetworkClient, private val storage: QueueStorage) {

    fun submit(payload: Payload, callback: SubmissionCallback) {
        networkClient.submitFeedback(
            payload,
            onSuccess = { callback.onSuccess() },
            onFailure = { error ->
                val id = payload.id
                if (id == null) storage.enqueue(payload) else storage.countRetry(id)
                callback.onFailure(error)
            }
        )
    }
}
