/*
 * Shows airports grouped under section headers in a RecyclerView and reports the tapped airport
 * through itemClicked. AirportWithCountryData items use the row item layout, and every other item
 * uses the section layout. That layout ID also serves as the view type, which lets
 * onCreateViewHolder choose the matching binding. A header shows either the text carried by
 * AirportWithCountryHeader or the fixed nearest or recent group title. The list is diffed by plain
 * equality.
 */
package com.ixtabex.module.airportSelection.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.databinding.SearchAirportRowBinding
import com.ixtabex.databinding.SearchAirportRowItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.airportSelection.domain.AirportWithCountry
import com.ixtabex.module.airportSelection.domain.AirportWithCountry.AirportWithCountryData
import com.ixtabex.module.airportSelection.domain.AirportWithCountry.AirportWithCountryHeader

class AirportsAdapter(private val itemClicked: (AirportWithCountry.AirportWithCountryData) -> Unit) :
    ListAdapter<AirportWithCountry, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<AirportWithCountry>() {

        /**
         * Item identity and content both use equals. An item whose fields change is therefore
         * handled as a removal plus an insertion, not as an in-place update.
         */
        override fun areItemsTheSame(
            oldItem: AirportWithCountry,
            newItem: AirportWithCountry
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AirportWithCountry,
            newItem: AirportWithCountry
        ): Boolean {
            return oldItem == newItem
        }
    }) {

    // A data item returns R.layout.search_airport_row_item here, and onCreateViewHolder later
    // checks for that same ID to inflate the item binding.
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is AirportWithCountryData) {
            R.layout.search_airport_row_item
        } else {
            R.layout.search_airport_row_section
        }
    }

    // A header holder bound to anything other than the three header cases throws
    // IllegalStateException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AirportHeaderViewHolder -> {
                val data = getItem(position)
                if (data is AirportWithCountryHeader) {
                    holder.bind(data.header)
                } else if (data == AirportWithCountry.AirportWithCountryHeaderNearest) {
                    holder.bind(R.string.title_nearest_group)
                } else if (data == AirportWithCountry.AirportWithCountryHeaderRecent) {
                    holder.bind(R.string.title_recent_group)
                } else {
                    throw IllegalStateException("incorrect AirportWithCountry type: " + data.javaClass.name)
                }
            }
            is AirportDataViewHolder -> {
                val data = getItem(position)
                // The cast holds because a data item's view type always leads to an
                // AirportDataViewHolder.
                holder.bind(data as AirportWithCountryData)
            }
            else -> {
                throw IllegalStateException("incorrect view holder type: " + holder.javaClass.name)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.search_airport_row_item) {
            val binding =
                SearchAirportRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AirportDataViewHolder(
                binding, itemClicked
            )
        } else {
            val binding =
                SearchAirportRowBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
            AirportHeaderViewHolder(
                binding
            )
        }
    }

    class AirportDataViewHolder(private val binding: SearchAirportRowItemBinding, itemClicked: (AirportWithCountryData) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps the last bound item so that the click listener, set once in init, reports whatever
         * this recycled holder shows now. It is null until the first bind, and clicks before then
         * do nothing.
         */
        private var data: AirportWithCountryData? = null

        init {
            binding.root.setOnClickListener {
                data?.let { itemClicked(it) }
            }
        }

        fun bind(itemData: AirportWithCountryData) {
            data = itemData
            binding.searchAirportItem.text =
                "${itemData.airportMeaning}, ${itemData.countryMeaning} (${itemData.airportCode})"
        }
    }

    class AirportHeaderViewHolder(private val binding: SearchAirportRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: String) {
            binding.searchAirportItem.text = header
        }

        /**
         * Takes a string resource, used for the fixed nearest and recent group titles.
         */
        fun bind(@StringRes titleRes: Int) {
            binding.searchAirportItem.setText(titleRes)
        }
    }
}
