/*
 * Builds a Bundle for each click or message, fills it through AnalyticsUtils helpers, and passes
 * it to the injected AnalyticsTracker under a fixed event name, "click_tracker" or
 * "messages_tracker". The screen name is a static companion field shared by every instance.
 * Whichever caller set it last tags all later events until it is changed or set back to null.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle
import com.ixtabex.module.common.AnalyticsUtils
import javax.inject.Inject

// Logs click and message events, tagged with the current screen name when one is set.
class AnalyticsTracker2 @Inject constructor(val analytics: AnalyticsTracker) {
    companion object {
        const val RESUME_FLIGHT_SEARCH_BTN = "resume_flight_search_btn"
        const val GO_TO_HOME_SCREEN_BTN = "go_to_homeScreen_btn"

        /**
         * This is static and mutable, so a value left from an earlier screen will still tag events
         * until it is overwritten.
         */
        @JvmStatic
        var currentScreenName: String? = null
    }

    private fun buildClickBundle(clickElement: String): Bundle {
        return Bundle().apply {
            AnalyticsUtils.addClickElement(this, clickElement)
            // When the name is null, the screen key is left out of the bundle.
            currentScreenName?.let {
                AnalyticsUtils.addScreenKeyName(this, it)
            }
        }
    }

    private fun buildMessageBundle(
        message: String,
        component: ComponentMessageEvent.ComponentType
    ): Bundle {
        return Bundle().apply {
            AnalyticsUtils.addMessage(this, message)
            AnalyticsUtils.addComponent(this, component.componentName)
            currentScreenName?.let {
                AnalyticsUtils.addScreenKeyName(this, it)
            }
        }
    }

    fun trackClick(clickElement: String) {
        buildClickBundle(clickElement).also { bundle ->
            analytics.logEvent("click_tracker", bundle)
        }
    }

    fun trackMessage(message: String, component: ComponentMessageEvent.ComponentType) {
        buildMessageBundle(message, component).also { bundle ->
            analytics.logEvent("messages_tracker", bundle)
        }
    }
}
