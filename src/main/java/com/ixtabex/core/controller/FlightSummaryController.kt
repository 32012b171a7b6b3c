/*
 * Action bar setup whose only visible action is R.id.flight_summary_share_button and whose layout
 * is R.menu.flight_summary_menu; ActionBarController reads both values through these overrides.
 */
package com.ixtabex.core.controller

import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.mobile.R

public class FlightSummaryController(
    baseActivity: BaseIxtaBexActivity,
    baseFragment: BaseIxtaBexFragment
) : ActionBarController(baseActivity, baseFragment) {
    override fun getVisibleActions(): IntArray {
        return intArrayOf(R.id.flight_summary_share_button)
    }

    override fun getCustomLayout(): Int {
        return R.menu.flight_summary_menu
    }
}
