package com.ixtabex.core.utils.analytics

/**
 * Message event that also carries a transaction status.
 */
class TransactionStatusEvent(message: String, screenName: String, private val transactionStatus: String) : MessageEvent(message, screenName) {

    protected override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        // Added after the message and screen name params from the base class.
        params["transactionStatus"] = transactionStatus
    }
}
