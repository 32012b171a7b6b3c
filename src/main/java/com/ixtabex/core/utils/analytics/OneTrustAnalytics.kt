/*
 * Reports cookie-consent choices to the injected AnalyticsTracker. The screen name is a companion
 * field shared by every instance and must be set before trackToggle or trackClick run, since both
 * throw IllegalArgumentException when it is null. trackClick sets the cookie-value user property,
 * tracks the click, then logs the consent event with a bundle of screen name and cookie string.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle
import com.ixtabex.module.common.AnalyticsUtils
import javax.inject.Inject

class OneTrustAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker
) {

    companion object {
        var screenName: String? = null

        const val consentEventName = "cmp_cookie_consent"
        const val cookieValueKey = "ei_cookie_value"
    }

    private fun buildAnalyticsBundle(screenName: String): Bundle {
        return Bundle().apply {
            AnalyticsUtils.addScreenName(this, screenName)
            AnalyticsUtils.addCookieValue(this, OneTrustCategory.analyticsCookieString())
        }
    }

    fun getAnalytics() = analytics

    // Tracks a category toggle
    fun trackToggle(cookieId: String?, consentStatus: Int) {
        val toggledCategory = OneTrustCategory.categoryWith(cookieId)
        // The screen-name check sits inside the safe call, so it runs only when the category is
        // found; an unknown or null cookieId passes a null event on.
        val event = toggledCategory?.createAnalyticsToggleClickEvent(
            consentStatus, screenName
                ?: throw IllegalArgumentException("Required value was null.")
        )

        analytics.trackClickEvent(event)
    }

    // Tracks a consent button click
    fun trackClick(clickElement: String) {
        val event = OneTrustClickEvent(
            clickElement, screenName
                ?: throw IllegalArgumentException("Required value was null.")
        )

        val eiCookieBundle = buildAnalyticsBundle(
            screenName
                ?: throw IllegalArgumentException("Required value was null.")
        )
        analytics.setUserProperty(cookieValueKey, OneTrustCategory.analyticsCookieString())
        analytics.trackClickEvent(event)
        analytics.logEvent(consentEventName, eiCookieBundle)
    }
}
