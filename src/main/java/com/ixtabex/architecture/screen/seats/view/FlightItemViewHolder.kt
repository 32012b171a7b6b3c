/*
 * Holds the data binding for a flight item row and hides its tick icon whenever a holder is
 * created.
 */
package com.ixtabex.architecture.screen.seats.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.databinding.FlightItemBinding

class FlightItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: FlightItemBinding = DataBindingUtil.bind(itemView)!!

    init {
        binding.flightIconTick.visibility = View.GONE
    }
}
