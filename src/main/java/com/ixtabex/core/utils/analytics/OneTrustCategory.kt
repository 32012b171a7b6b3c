/*
 * Models consent categories as a fixed set of objects keyed by an id string, and turns their state
 * into analytics values. analyticsCookieString asks OneTrustManager whether each category is on
 * and joins the enabled ids. categoryWith looks a category up by id, as OneTrustAnalytics does for
 * toggles, and createAnalyticsToggleClickEvent picks the event name for an on or off toggle.
 */
package com.ixtabex.core.utils.analytics

import androidx.annotation.Keep
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.home.utils.onetrust.OneTrustManager

@Keep
sealed class OneTrustCategory(val name: String) {
    @Keep
    object StrictlyNecessary : OneTrustCategory("C0001")

    @Keep
    object Performance : OneTrustCategory("C0002")

    @Keep
    object PerformanceCookies : OneTrustCategory("C0005")

    @Keep
    object Functional : OneTrustCategory("C0003")

    @Keep
    object Targeting : OneTrustCategory("C0004")

    companion object {
        const val preferencesAllowAllSelected = "cmp_allow_all_btn"
        const val preferencesConfirmSelected = "cmp_confirm_my_choices_btn"
        const val bannerAllowAllSelected = "cmp_accept_all_cookies_btn"

        const val performanceOffSelected = "cmp_performance_cookies_toggle_off"
        const val performanceOnSelected = "cmp_performance_cookies_toggle_on"
        const val functionalOffSelected = "cmp_functional_cookies_toggle_off"
        const val functionalOnSelected = "cmp_functional_cookies_toggle_on"
        const val targetingOffSelected = "cmp_targeting_cookies_toggle_off"
        const val targetingOnSelected = "cmp_targeting_cookies_toggle_on"

        const val performanceCookiesOffSelected = "cmp_1st_party_performance_toggle_off"
        const val performanceCookiesOnSelected = "cmp_1st_party_performance_toggle_on"


        /**
         * Ids follow the order of categories(). For example, with only StrictlyNecessary and
         * Targeting on, this gives "C0001,C0004"; with none on, it gives an empty string.
         */
        fun analyticsCookieString(): String {
            return categories().mapNotNull {
                if (OneTrustManager.getOneTrustState(category = it)) {
                    it.name
                } else {
                    null
                }
            }.distinct().joinToString(",")
        }

        private fun categories(): List<OneTrustCategory> = listOf(
            StrictlyNecessary,
            Performance,
            Functional,
            Targeting,
            PerformanceCookies
        )

        /**
         * Match is exact and case-sensitive; a null or unknown id gives null.
         */
        fun categoryWith(name: String?): OneTrustCategory? {
            name ?: return null
            return categories().firstOrNull {
                name == it.name
            }
        }
    }

    fun createAnalyticsToggleClickEvent(
        consentStatus: Int,
        screenName: String
    ): OneTrustClickEvent {
        // Any nonzero status counts as on, so 1 and -1 both pick the "on" name.
        val isOn = consentStatus != 0
        val eventName: String? = when (this) {
            Functional -> if (isOn) functionalOnSelected else functionalOffSelected
            Performance -> if (isOn) performanceOnSelected else performanceOffSelected
            PerformanceCookies -> if (isOn) performanceCookiesOnSelected else performanceCookiesOffSelected
            Targeting -> if (isOn) targetingOnSelected else targetingOffSelected
            else -> {
                LogUtils2.logError("Unhandled analytics for OneTrust toggle case")
                null
            }
        }
        return OneTrustClickEvent(eventName ?: "", screenName)
    }
}
