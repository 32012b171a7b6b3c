/*
 * Logs a click on the home screen promotional banner, and its bundle also carries the locale
 * string under "locale".
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle

class PromotionalBannerEvent(private val locale: String) :
    ClickEvent("promotionalBanner", "Homescreen") {

    override fun getClickEventParams(): Bundle? {
        return super.getClickEventParams().apply {
            putString("locale", locale)
        }
    }
}
