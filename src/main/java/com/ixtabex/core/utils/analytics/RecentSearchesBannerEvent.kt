/*
 * Logs a click on a recent-search banner on the home screen, so bannerNumber 1 gives
 * "recentSearches1Banner". The route is added to the bundle.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle

class RecentSearchesBannerEvent(bannerNumber: Int, private val route: String) :
    ClickEvent("recentSearches%dBanner".format(bannerNumber), "Homescreen") {

    override fun getClickEventParams(): Bundle? {
        return super.getClickEventParams().apply {
            putString("route", route)
        }
    }
}
