package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.trips.model.CoreJourneyData

/**
 * Tracks an alert message event and adds the route details of the journey to its parameters.
 */
class JourneyAlertEvent(
    private val coreJourneyData: CoreJourneyData,
    screenName: String,
    flow: BookingFlow,
    message: String,
) : AnalyticsEvent(false) {

    /**
     * These values are stored when the event is built, and the route details are added only when
     * addParams runs.
     */
    init {
        params["screen"] = screenName
        params["Message"] = message
        params["Component"] = ComponentMessageEvent.ComponentType.ALERT.componentName
        params["flow"] = flow.getFlow()
    }

    override fun addParams(params: MutableMap<String, Any?>) {
        super.addParams(params)
        // This uses the L2 route details, whereas JourneyAlertDetailEvent adds the L1 set and is
        // otherwise identical.
        AnalyticsParams.addRouteDetailsL2(params, coreJourneyData)
    }
}
