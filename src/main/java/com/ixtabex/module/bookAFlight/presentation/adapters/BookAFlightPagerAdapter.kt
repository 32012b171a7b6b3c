/*
 * Backs a two-tab trip-type selector. Position 0 is the round-trip tab and position 1 the one-way
 * tab, and each gets a localized title and a view id from resources. Pages are blank Views added
 * to the container, so the adapter supplies tab labels and ids rather than page content.
 */
package com.ixtabex.module.bookAFlight.presentation.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.ixtabex.core.view.custom.view.AbstractPagerAdapter
import com.ixtabex.mobile.R

@StabilityInferred(parameters = 0)
class BookAFlightPagerAdapter(val context: Context) : AbstractPagerAdapter() {

    override fun getCount(): Int {
        return 2
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return false
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = View(context)
        container.addView(itemView)
        return itemView
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Any position other than 0, including out-of-range ones, resolves to the one-way title;
        // getTabId uses the same rule.
        return context.resources.getString(if (position == RETURN_TRIP_PAGE_INDEX) R.string.book_a_flight_round_trip else R.string.book_a_flight_one_way)
    }

    override fun getTabId(position: Int): Int {
        return if (position == RETURN_TRIP_PAGE_INDEX) R.id.book_a_flight_tab_return else R.id.book_a_flight_tab_one_way
    }

    companion object {
        const val ONE_WAY_PAGE_INDEX: Int = 1
        private const val RETURN_TRIP_PAGE_INDEX = 0
    }
}
