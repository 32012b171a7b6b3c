/*
 * Submits each trip item list to the pager's adapter. Once the list has been applied, it moves the
 * pager to the first item marked selected, if that item is not already current.
 */
package com.ixtabex.module.heathrowExpress.presentation

import android.view.ViewGroup
import com.ixtabex.databinding.HeathrowExpressFragmentBinding
import com.ixtabex.module.heathrowExpress.model.HeathrowExpressTripItem
import kotlinx.coroutines.flow.FlowCollector

internal class PagerDataCollector(
    private val fragment: HeathrowExpressFragment,
    private val layoutBinding: HeathrowExpressFragmentBinding
) : FlowCollector<List<HeathrowExpressTripItem>> {
    override suspend fun emit(value: List<HeathrowExpressTripItem>) {
        // The pager moves inside the submitList callback, after the adapter holds the new list, so
        // the index is valid there.
        fragment.adapter.submitList(value) {
            val selectedItem = value.firstOrNull { it.selected }
            if (selectedItem != null) {
                val indexOf = value.indexOf(selectedItem)
                if (indexOf >= 0 && indexOf != layoutBinding.heathrowExpressPager.currentItem) {
                    // The page change callback is detached during this programmatic move so the
                    // move is not reported to it, then reattached at the end.
                    layoutBinding.heathrowExpressPager.unregisterOnPageChangeCallback(fragment.pageChangeCallback)
                    // Smooth scrolling is used only when the pager's first child already has child
                    // views; otherwise, as on a first load, the jump is instant.
                    layoutBinding.heathrowExpressPager.setCurrentItem(
                        indexOf,
                        layoutBinding.heathrowExpressPager.childCount > 0 && (layoutBinding.heathrowExpressPager.getChildAt(
                            0
                        ) as ViewGroup).childCount > 0
                    )
                    layoutBinding.heathrowExpressPager.registerOnPageChangeCallback(fragment.pageChangeCallback)
                }
            }
        }
    }
}
