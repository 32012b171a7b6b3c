/*
 * Logs a click on a numbered home screen banner, so bannerNumber 2 gives
 * "popularDestinations2Banner". The route is added to the bundle as "route".
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle

class PopularDestinationsBannerEvent(bannerNumber: Int, private val route: String) :
    ClickEvent("popularDestinations%dBanner".format(bannerNumber), "Homescreen") {

    override fun getClickEventParams(): Bundle? {
        return super.getClickEventParams().apply {
            putString("route", route)
        }
    }
}
