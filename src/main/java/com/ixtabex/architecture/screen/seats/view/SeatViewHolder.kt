/*
 * Holds a passenger icon row's data binding, bound once at creation so the adapter can set its
 * passenger.
 */
package com.ixtabex.architecture.screen.seats.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.databinding.SeatPassengerIconBinding

class SeatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: SeatPassengerIconBinding = DataBindingUtil.bind(view)!!
}
