/*
 * Reports the force-update alert to the given tracker: one ops-message event when the alert
 * appears and one click event for each button, all tied to the "Homescreen" screen.
 */
package app.forceupdate

import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ComponentMessageEvent
import com.ixtabex.core.utils.analytics.ClickEvent

object ForceUpdateAnalytics {
    fun trackAlertShown(analyticsTracker: AnalyticsTracker, message: String) {
        // The message is supplied by the caller, so the event records whatever text the alert
        // showed.
        analyticsTracker.trackEvent(
            AnalyticsEvents.OPS_MESSAGE,
            ComponentMessageEvent(
                "Homescreen", message, ComponentMessageEvent.ComponentType.ALERT, true
            )
        )
    }

    fun trackDismissClick(analyticsTracker: AnalyticsTracker) {
        analyticsTracker.trackClickEvent(ClickEvent("update_app_dismiss_btn", "Homescreen"))
    }

    fun trackUpgradeClick(analyticsTracker: AnalyticsTracker) {
        analyticsTracker.trackClickEvent(ClickEvent("update_app_upgrade_btn", "Homescreen"))
    }
}
