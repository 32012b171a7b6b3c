/*
 * A click event with the fixed name click_tracker. Its bundle extends the base click parameters
 * with the clicked element under click_element.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle

/**
 * Analytics event for clicks related to OneTrust
 */
data class OneTrustClickEvent(val clickElement: String, val screenName: String) : ClickEvent("click_tracker", screenName) {

    override fun getClickEventParams(): Bundle {
        val params = super.getClickEventParams()
        params.putString("click_element", clickElement)
        return params
    }
}
