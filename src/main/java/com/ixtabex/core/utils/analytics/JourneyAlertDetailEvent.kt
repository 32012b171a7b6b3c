package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

/**
 * Tracks an alert message event and adds the route details of the journey to its parameters.
 */
class JourneyAlertDetailEvent(
    private val coreJourneyData: CoreJourneyData,
    screenName: String,
    flow: BookingFlow,
    message: String,
) : AnalyticsEvent(false) {

    init {
        params["screen"] = screenName
        params["Message"] = message
        params["Component"] = ComponentMessageEvent.ComponentType.ALERT.componentName
        params["flow"] = flow.getFlow()
    }

    override fun addParams(params: MutableMap<String, Any?>) {
        super.addParams(params)
        // This uses the L1 route details, whereas JourneyAlertEvent adds the L2 set.
        AnalyticsParams.addRouteDetailsL1(params, coreJourneyData)
    }
}
