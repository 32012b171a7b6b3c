package com.ixtabex.module.purchase.presentation

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixtabex.core.view.base.ChangeFeeItem
import com.ixtabex.core.view.base.ChangeFeeItem.ChangeFeeType
import com.ixtabex.databinding.ChangeFeesBinding
import com.ixtabex.mobile.R

private const val DIALOG_LINE_HEIGHT = 0.2f

internal fun populateChangeFees(binding: ChangeFeesBinding, list: List<ChangeFeeItem>, inflater: LayoutInflater) {
    // Clearing first lets the function be called again on the same binding without duplicating
    // rows.
    binding.changeFeesContainer.removeAllViews()

    val changeFeesView = binding.root
    changeFeesView.visibility = View.VISIBLE
    list.forEach {
        val isItem = it.feeType == ChangeFeeType.ITEM
        val parent = binding.changeFeesContainer
        // Inflated against the root for layout params but not attached; it is added to the
        // container below.
        val view = inflater.inflate(
            if (isItem) R.layout.change_fees_price_item else R.layout.change_fees_price_total,
            binding.root,
            false
        )
        // Only item rows get a title; the total row shows just its price text.
        if (isItem) {
            view.findViewById<TextView>(R.id.change_fees_price_item_title).text = it.heading
        }
        view.findViewById<TextView>(R.id.change_fees_price_item_price).text = it.description
        parent.addView(view)
    }
}
