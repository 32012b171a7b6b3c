package com.ixtabex.search.adapter

import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.module.flightSearchResult.presentation.adapters.FlexInfoBarAdapter

/**
 * The flex day bar of the search screens built on BaseEIFlightFragment: the flex info bar, with
 * its left and right loading cells following the host's paging state rather than flags set on the
 * adapter.
 */
class FlexDayAdapter(private val pagingState: FlexDayPagingState) : FlexInfoBarAdapter() {

    /**
     * Whether more days can be loaded, and are being loaded, on either side of the bar.
     */
    interface FlexDayPagingState {
        fun isLeftAvailable(): Boolean
        fun isLeftLoading(): Boolean
        fun isRightAvailable(): Boolean
        fun isRightLoading(): Boolean
    }

    /**
     * Told which day was tapped.
     */
    fun interface ActionListener {
        fun onAction(item: FlexDayItem)
    }

    // The host owns the paging state, so values set on the adapter are not kept.
    override var isLeftAvailable: Boolean
        get() = pagingState.isLeftAvailable()
        set(value) {}

    override var isRightAvailable: Boolean
        get() = pagingState.isRightAvailable()
        set(value) {}

    fun setActionListener(listener: ActionListener) {
        onAction = { item -> item?.let { listener.onAction(it) } }
    }
}
