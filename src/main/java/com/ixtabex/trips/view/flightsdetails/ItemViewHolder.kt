/*
 * Base row holder: each subclass binds one item type, and a null view fails at construction.
 */
package com.ixtabex.trips.view.flightsdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<I : FlightsDetailsItem?>(view: View?) :
    RecyclerView.ViewHolder(view!!) {

    abstract fun bind(item: I)
}
