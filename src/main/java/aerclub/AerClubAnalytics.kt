package aerclub

import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.utils.analytics.ClickEvent.TrackingConstants

/**
 * Clicks on the AerClub blocks of the home screen, reported on the home screen.
 */
object AerClubAnalytics {

    fun trackAboutAerClub(analytics: AnalyticsTracker) {
        analytics.trackClickEvent(ClickEvent(TrackingConstants.ABOUT_AER_CLUB_BUTTON, TrackingConstants.HOMESCREEN))
    }

    fun trackJoinAerClub(analytics: AnalyticsTracker) {
        analytics.trackClickEvent(ClickEvent(TrackingConstants.JOIN_AER_CLUB_BUTTON, TrackingConstants.HOMESCREEN))
    }

    /**
     * The event carries the button text shown, which names the home airport.
     */
    fun trackFlyFromHere(analytics: AnalyticsTracker, buttonText: String) {
        analytics.trackClickEvent(ClickEvent(buttonText, TrackingConstants.HOMESCREEN))
    }

    fun trackInFlightDining(analytics: AnalyticsTracker) {
        analytics.trackClickEvent(ClickEvent.HOME_IN_FLIGHT_MENU_DINING)
    }
}
