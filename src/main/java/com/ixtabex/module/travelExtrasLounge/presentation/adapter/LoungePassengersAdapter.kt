/*
 * Shows Passenger rows in a RecyclerView and binds each row to a LoungePassengerViewHolder with
 * one price and currency shared by every row. The same onPassengerSelection callback, which takes
 * a nullable Passenger and a Float, is passed to every holder at bind time, so any call to it
 * comes from the holder.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtabex.databinding.TravelExtrasLoungePassengerItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.travelExtrasLounge.presentation.viewholders.LoungePassengerViewHolder
import com.ixtabex.network.model.travelextra.Passenger

class LoungePassengersAdapter(
    private val price: Float,
    private val currency: String,
    private val onPassengerSelection: (passenger: Passenger?, value: Float) -> Unit
) :
    ListAdapter<Passenger, LoungePassengerViewHolder>(
        object : DiffUtil.ItemCallback<Passenger>() {
            /**
             * Identity and contents both use equals, so a passenger whose fields changed counts as
             * a different item and is removed and inserted rather than updated in place.
             */
            override fun areItemsTheSame(oldItem: Passenger, newItem: Passenger) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Passenger, newItem: Passenger) =
                oldItem == newItem
        }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoungePassengerViewHolder {
        return LoungePassengerViewHolder(
            TravelExtrasLoungePassengerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Every row returns the layout resource id as its view type, so all rows share one view pool,
    // and onCreateViewHolder ignores viewType.
    override fun getItemViewType(position: Int): Int {
        return R.layout.travel_extras_lounge_passenger_item
    }

    override fun onBindViewHolder(holder: LoungePassengerViewHolder, position: Int) {
        holder.bind(price, currency, getItem(position), onPassengerSelection)
    }
}
