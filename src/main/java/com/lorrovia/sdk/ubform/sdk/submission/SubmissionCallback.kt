package com.lorrovia.sdk.ubform.sdk.submission

/**
 * Hears whether a feedback submission reached the server.
 */
interface SubmissionCallback {
    fun onSuccess()

    fun onFailure(error: Throwable)
}
