package com.brivabex.zalladex.ui.picker

import android.view.ViewGroup

/**
 * Every row is bound and created by the single RowAdapterDelegate, so viewType is ignored.
 */
internal class CountryAdapter(private val rowWidgetDelegate: com.brivabex.zalladex.ui_kit.delegate.RowAdapterDelegate) :
    androidx.recyclerview.widget.ListAdapter<app.ui.model.Identifiable, androidx.recyclerview.widget.RecyclerView.ViewHolder>(
        com.brivabex.zalladex.ui.picker.CountryDiffCallback
    ) {
    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (rowWidgetDelegate as adapter.AdapterDelegate<app.ui.model.Identifiable, androidx.recyclerview.widget.RecyclerView.ViewHolder>)
            .bind(holder, getItem(position), position)
    }

    /**
     * Called by RecyclerView when it needs a new [ViewHolder] of the given type to represent an
     * item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder =
        rowWidgetDelegate.createViewHolder(parent)
}
