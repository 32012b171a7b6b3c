/*
 * Tells DiffUtil how to compare rows: rows with the same listId count as the same item, and full
 * equality decides whether a matched row must be rebound.
 */
package com.brivabex.zalladex.ui.picker

object CountryDiffCallback :
    androidx.recyclerview.widget.DiffUtil.ItemCallback<app.ui.model.Identifiable>() {

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: app.ui.model.Identifiable,
        newItem: app.ui.model.Identifiable
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: app.ui.model.Identifiable,
        newItem: app.ui.model.Identifiable
    ): Boolean = oldItem.listId == newItem.listId
}
