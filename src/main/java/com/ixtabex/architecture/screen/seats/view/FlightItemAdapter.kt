/*
 * Feeds journey title items into RecyclerView rows, one of which is shown as selected. A new list
 * arrives through accept and replaces all rows at once. When the adapter is attached it computes
 * the screen width in pixels, and each bind uses that width to set the row's minimum width. A
 * click only reports its position to selectionListener; the highlight moves when selectedPosition
 * is set, which rebinds the old and the new row.
 */
package com.ixtabex.architecture.screen.seats.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.ValueConsumer
import com.ixtabex.core.viewmodel.JourneyTitleItem
import com.ixtabex.mobile.R

class FlightItemAdapter() : RecyclerView.Adapter<FlightItemViewHolder>(), ValueConsumer<List<JourneyTitleItem>?> {
    override fun accept(value: List<JourneyTitleItem>?) {
        // Null clears the rows, since the item count then falls to zero.
        items = value
        notifyDataSetChanged()
    }

    private var screenWidthPx: Double = 0.0

    private var items: List<JourneyTitleItem>? = null

    var selectionListener: SeatPositionListener? = null

    var selectedPosition: Int = 0
        set(value) {
            // Both rows rebind on the next layout, when field already holds the new value; setting
            // the same value again notifies nothing.
            if (value != field) {
                notifyItemChanged(value)
                notifyItemChanged(field)
            }
            field = value
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.resources?.apply {
            displayMetrics.apply {
                screenWidthPx = configuration.screenWidthDp.toDouble() * density
            }
        }
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: FlightItemViewHolder, position: Int) {
        holder.itemView.isSelected = selectedPosition == holder.adapterPosition

        items?.get(position)?.let { item ->
            holder.binding.viewModel = item
            // With fewer than three items each one takes half of the screen width, otherwise two sevenths
            val itemWidth = (screenWidthPx * 2 / (if (itemCount < 3) 4 else 7)).toInt()
            // Example: 360 dp at density 3 gives 1080 px, so with five items 1080 * 2 / 7 =
            // 308.57, which is truncated to 308 px.
            holder.itemView.minimumWidth = itemWidth
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightItemViewHolder {
        val root = View.inflate(parent.context, R.layout.flight_item, null)
        val holder = FlightItemViewHolder(root)
        holder.itemView.setOnClickListener {
            selectionListener?.onPositionChanged(holder.adapterPosition)
        }
        return holder
    }
}
