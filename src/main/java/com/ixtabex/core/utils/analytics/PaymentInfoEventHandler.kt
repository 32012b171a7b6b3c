package com.ixtabex.core.utils.analytics

data class PaymentInfoEventHandler(val screen: String) : AnalyticsEvent(false) {
    override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        // Only the screen name is added on top of the base parameters.
        params["screen"] = screen
    }
}

/** The type of a payment form event of that name; its bundle carries the screen name. */
fun event(eventName: String): AnalyticsEvents.EventType2<PaymentInfoEventHandler> =
    AnalyticsEvents.EventType2(eventName, "screen")
