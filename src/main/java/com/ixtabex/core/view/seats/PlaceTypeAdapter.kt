/*
 * Lists seat types with their prices in a RecyclerView, binding each map entry together with the
 * adapter's currency through SeatInfoViewHolder.
 */
package com.ixtabex.core.view.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtabex.databinding.SeatInformationItemBinding
import com.ixtabex.network.model.PlaceType
import com.ixtabex.search.model.PlaceTypeItem

class PlaceTypeAdapter(val currency: String) : ListAdapter<Map.Entry<PlaceType, PlaceTypeItem>, SeatInfoViewHolder>(
    object : DiffUtil.ItemCallback<Map.Entry<PlaceType, PlaceTypeItem>>() {
        /**
         * Both checks always return false, so DiffUtil treats every submitted entry as a new item,
         * and each list update removes all old rows and inserts the new ones.
         */
        override fun areItemsTheSame(
            oldItem: Map.Entry<PlaceType, PlaceTypeItem>,
            newItem: Map.Entry<PlaceType, PlaceTypeItem>
        ) = false

        override fun areContentsTheSame(
            oldItem: Map.Entry<PlaceType, PlaceTypeItem>,
            newItem: Map.Entry<PlaceType, PlaceTypeItem>
        ) = false

    }
) {

    override fun onBindViewHolder(holder: SeatInfoViewHolder, position: Int) = holder.bind(getItem(position), currency)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatInfoViewHolder =
        SeatInfoViewHolder(SeatInformationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
