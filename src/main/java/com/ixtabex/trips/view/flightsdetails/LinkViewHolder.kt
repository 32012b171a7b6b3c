/*
 * Shows a LinkItem's title as clickable text that reports the item's iconRes to the shared
 * ButtonClickListener.
 */
package com.ixtabex.trips.view.flightsdetails

import android.view.View
import com.ixtabex.databinding.ItemLinkBinding

class LinkViewHolder(
    val binding: ItemLinkBinding,
    val buttonClickListener: ButtonItem.ButtonClickListener
) : ItemViewHolder<LinkItem>(binding.root) {

    override fun bind(item: LinkItem) {
        binding.myTripsItemLinkText.setText(item.titleRes)
        // The text view takes iconRes as its id, the same value its click reports.
        binding.myTripsItemLinkText.id = item.iconRes
        binding.myTripsItemLinkText.setOnClickListener { onLinkClick(item, it) }
    }

    private fun onLinkClick(item: LinkItem, view: View) {
        buttonClickListener.onButtonClick(item.iconRes)
    }
}
