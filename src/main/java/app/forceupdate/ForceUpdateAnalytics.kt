package app.forceupdate

import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ComponentMessageEvent
import tracking.ButtonClickTracker

object ForceUpdateAnalytics {
    /**
     * The alert is always reported against "Homescreen" with the message text that was shown.
     */
    fun trackAlertShown(analyticsTracker: AnalyticsTracker, message: String) {
        analyticsTracker.trackEvent(
            AnalyticsEvents.OPS_MESSAGE,
            ComponentMessageEvent(
                "Homescreen", message, ComponentMessageEvent.ComponentType.ALERT, true
            )
        )
    }

    /**
     * The button identifiers keep dismiss and upgrade clicks apart in analytics.
     */
    fun trackDismissClick(analyticsTracker: AnalyticsTracker) {
        ButtonClickTracker.trackButtonClick(analyticsTracker, "update_app_dismiss_btn")
    }

    fun trackUpgradeClick(analyticsTracker: AnalyticsTracker) {
        ButtonClickTracker.trackButtonClick(analyticsTracker, "update_app_upgrade_btn")
    }
}
