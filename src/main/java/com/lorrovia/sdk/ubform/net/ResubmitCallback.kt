package com.lorrovia.sdk.ubform.net

import com.lorrovia.sdk.ubform.sdk.submission.SubmissionCallback

/**
 * A queued payload that went through is taken off the queue; one that failed again stays for the
 * next time the network comes back.
 */
class ResubmitCallback(
    private val service: FeedbackResubmissionService,
    private val payload: Payload
) : SubmissionCallback {
    override fun onSuccess() {
        payload.id?.let { FeedbackResubmissionService.removeFromQueue(service, it) }
    }

    override fun onFailure(error: Throwable) {
    }
}
