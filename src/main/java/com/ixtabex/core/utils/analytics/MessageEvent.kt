package com.ixtabex.core.utils.analytics

/**
 * Base class for [AnalyticsEvent]s that carry a message and a screen name.
 */
open class MessageEvent(
    private val message: String,
    private val screenName: String
) : AnalyticsEvent(false) {

    override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        // The keys keep their mixed case, "Message" and "screenName", and subclasses add to them.
        params["Message"] = message
        params["screenName"] = screenName
    }
}
