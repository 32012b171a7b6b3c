/*
 * Logs a click under the fixed name "click_tracker". The base bundle gets the passed element as
 * "click_element".
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle

data class LocationClickEvent(val clickElement: String, val screenName: String) :
    ClickEvent("click_tracker", screenName) {

    override fun getClickEventParams(): Bundle {
        return super.getClickEventParams().apply {
            putString("click_element", clickElement)
        }
    }
}
