/*
 * Adds the screen name under the "Screen" key on top of the base event params.
 */
package com.ixtabex.core.utils.analytics

data class CommonVoucherAviosTabEventHandler(val screen: String) : AnalyticsEvent(false) {

    override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        params["Screen"] = screen
    }
}
