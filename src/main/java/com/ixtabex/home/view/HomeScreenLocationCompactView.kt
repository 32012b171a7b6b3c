/*
 * A variant of the shared upsell view with the join link hidden, leaving only the about and join
 * buttons.
 */
package com.ixtabex.home.view

import android.content.Context
import android.view.View

/**
 * Compact home screen promo block
 */
class HomeScreenLocationCompactView(context: Context) : HomeScreenLocationView(context) {
    init {
        binding.aerclubUpsellJoinLinkTextView.visibility = View.GONE
    }
}
