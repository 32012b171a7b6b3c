/*
 * Shows one selectable icon row per passenger on the seat screens. accept converts incoming
 * PassengerInfo into Passenger2 rows, diffs them against the current list through
 * PassengerDiffCallback and dispatches only the changes. Each bind reads the row's isSelected flag
 * to set its selected state and bold name. A click only reports its position to selectionListener,
 * so a new selection shows only once a new list arrives.
 */
package com.ixtabex.architecture.screen.seats.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.booking.viewmodel.Passenger2
import app.booking.viewmodel.PassengerInfo
import com.ixtabex.core.utils.ValueConsumer
import com.ixtabex.mobile.R

class PassengerSeatAdapter: RecyclerView.Adapter<SeatViewHolder>(), ValueConsumer<List<PassengerInfo>?> {
    var selectionListener: SeatCountListener? = null
    override fun accept(value: List<PassengerInfo>?) {
        // The seat screens hand over PassengerInfo; each becomes the row its layout binds.
        val newList = value?.map { Passenger2(it.rph.orEmpty(), it.passengerName, it.iconRes, it.infantInfo,
            it.infantInfoVisibility, description = it.seatInfo, isSelected = it.selected) } ?: emptyList()
        // The diff must read the old list before that list is replaced below.
        val diffCallback = PassengerDiffCallback(this.passengerInfos, newList)

        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // The list is swapped before dispatching because the dispatched notifications make the
        // RecyclerView rebind rows from passengerInfos.
        this.passengerInfos = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Assigning this directly sends no notifications; accept is what keeps the rows in step.
     */
    var passengerInfos: List<Passenger2> = emptyList()

    override fun getItemCount(): Int {
        return passengerInfos.size
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatViewHolder {
        val root = View.inflate(parent.context, R.layout.seat_passenger_icon_layout, null)
        val holder = SeatViewHolder(root)
        holder.itemView.setOnClickListener {
            selectionListener?.onCountChanged(holder.adapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(seatViewHolder: SeatViewHolder, position: Int) {
        // Reads the list by the bind position, which is valid even while updates are pending.
        seatViewHolder.binding.passenger = passengerInfos[position]
        val isSelected = passengerInfos[position].isSelected
        seatViewHolder.binding.root.isSelected = isSelected
        val labelFont = ResourcesCompat.getFont(seatViewHolder.itemView.context, R.font.font_diodrum_normal)
        // Selected rows show the name in the bold font and all others in the normal one.
        val boldFont = if(isSelected) {
            ResourcesCompat.getFont(seatViewHolder.itemView.context, R.font.font_diodrum_bold)
        } else {
            labelFont
        }
        seatViewHolder.binding.passengerIconItemName.typeface = boldFont
    }
}
