package com.ixtabex.core.utils.analytics

/**
 * Message event that also carries an error message.
 */
class ErrorMessageEvent(message: String, screenName: String, private val errorMessage: String) : MessageEvent(message, screenName) {

    protected override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        // Added after the message and screen name params from the base class.
        params["errorMessage"] = errorMessage
    }
}
