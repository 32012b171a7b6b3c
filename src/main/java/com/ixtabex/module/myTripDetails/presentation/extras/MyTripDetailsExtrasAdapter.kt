/*
 * Shows travel extras as list rows, each with a label, a leading drawable and a status icon, and
 * passes taps back through a callback. The adapter compares submitted lists with an equality-based
 * diff callback. It creates one view holder per row, handing each the same click listener. Each
 * holder remembers the extra it last bound, so a tap gives the listener that extra.
 */
package com.ixtabex.module.myTripDetails.presentation.extras

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.databinding.TravelExtraListItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.search.model.book.TravelExtras

class MyTripDetailsExtrasAdapter(
    private val clickListener: (item: TravelExtras) -> Unit
) : ListAdapter<TravelExtras, MyTripDetailsExtrasAdapter.TravelExtrasViewHolder>(
    object : DiffUtil.ItemCallback<TravelExtras>() {
        override fun areContentsTheSame(
            oldItem: TravelExtras,
            newItem: TravelExtras
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Both checks use equality, so a change in any field of an extra, such as isAdded, makes
         * DiffUtil treat it as a different item rather than an updated one.
         */
        override fun areItemsTheSame(
            oldItem: TravelExtras,
            newItem: TravelExtras
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: TravelExtrasViewHolder, position: Int) {
        // Reads the extra at this position from the list most recently submitted to the adapter.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravelExtrasViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = TravelExtraListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TravelExtrasViewHolder(binding, clickListener)
    }

    class TravelExtrasViewHolder(
        private val binding: TravelExtraListItemBinding,
        clickListener: (item: TravelExtras) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first bind, so a tap on an unbound holder calls nothing.
         */
        private var item: TravelExtras? = null

        init {
            // The listener is set once per holder rather than on every bind. It reads item when
            // tapped, so a recycled holder reports the extra it currently shows.
            itemView.setOnClickListener {
                item?.let { clickListener(it) }
            }
        }

        fun bind(travelExtra: TravelExtras) {
            item = travelExtra
            // Each handled type sets the label and a drawable on the start (left) side only. For
            // an unhandled type only an error is logged, so a recycled row keeps the text and
            // drawable from the extra it showed before.
            when (travelExtra.typeExtra) {
                TravelExtras.TypeExtra.LOUNGE_ACCESS -> {
                    binding.primaryText.setText(R.string.travel_extras_lounge_access)
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rebranding_travel_extras_lounge, 0, 0, 0
                    )
                }
                TravelExtras.TypeExtra.MEALS -> {
                    binding.primaryText.setText(R.string.travel_extras_preorder_meals_title)
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rebranding_travel_extras_meal, 0, 0, 0
                    )
                }
                TravelExtras.TypeExtra.CAR_HIRE -> {
                    binding.primaryText.setText(R.string.travel_extras_car_hire)
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rebranding_travel_extras_carhire, 0, 0, 0
                    )
                }
                TravelExtras.TypeExtra.TRAVEL_INSURANCE -> {
                    binding.primaryText.setText(R.string.travel_extras_travel_insurance)
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rebranding_travel_extras_insurance, 0, 0, 0
                    )
                }
                TravelExtras.TypeExtra.HEATHROW_EXPRESS -> {
                    binding.primaryText.setText(R.string.travel_extras_heathrow_express)
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rebranding_travel_extras_heathrow_express, 0, 0, 0
                    )
                }
                TravelExtras.TypeExtra.CAR_PARKING -> {
                    binding.primaryText.setText(R.string.travel_extras_car_parking)
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rebranding_travel_extras_car_parking, 0, 0, 0
                    )
                }
                TravelExtras.TypeExtra.SPORTS -> {
                    binding.primaryText.setText(R.string.travel_extras_sports)
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rebranding_travel_extras_sport_equipments, 0, 0, 0
                    )
                }
                else -> {
                    LogUtils2.logError("Not handled extra type: ${travelExtra.typeExtra}")
                }
            }
            // Runs for every type, including unhandled ones: a checked circle when the extra is
            // added, otherwise a plus circle.
            binding.icon.setImageResource(
                if (travelExtra.isAdded) R.drawable.ic_rebranding_circle_checked
                else R.drawable.ic_rebranding_circle_plus_light
            )
        }
    }
}
