/*
 * Feeds the list of trip items into the pages of a pager. Each page shows a direction icon, a
 * selected or selectable button and a matching background. A click anywhere on a page passes that
 * page's item to the callback the adapter was given. DiffUtil treats two items as the same item
 * when their ticket lists are equal, and as unchanged when their selected flag is equal. So
 * toggling the selection rebinds only the pages whose flag changed.
 */
package com.ixtabex.module.heathrowExpress.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.databinding.TravelExtraPagerItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.heathrowExpress.model.HeathrowExpressTripItem
import com.ixtabex.network.model.travelextra.TktClassCode

class HeathrowExpressAdapter(
    private val itemClicked: (item: HeathrowExpressTripItem) -> Unit
) : ListAdapter<HeathrowExpressTripItem, HeathrowExpressAdapter.HeathrowExpressViewHolder>(
    object : DiffUtil.ItemCallback<HeathrowExpressTripItem>() {
        /**
         * Identity is the whole ticket list compared by equality. Two items differing only in the
         * selected flag are therefore the same item, and a change becomes a rebind rather than a
         * remove and insert.
         */
        override fun areItemsTheSame(
            oldItem: HeathrowExpressTripItem,
            newItem: HeathrowExpressTripItem
        ) = oldItem.heathrowExpresses == newItem.heathrowExpresses

        /**
         * Only the selected flag is compared. A change to any other field, with the ticket list
         * left equal, does not rebind the page.
         */
        override fun areContentsTheSame(
            oldItem: HeathrowExpressTripItem,
            newItem: HeathrowExpressTripItem
        ) = oldItem.selected == newItem.selected
    }) {

    override fun onBindViewHolder(holder: HeathrowExpressViewHolder, position: Int) {
        val heathrowExpress = getItem(position)
        holder.bind(heathrowExpress)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HeathrowExpressViewHolder {
        val binding =
            TravelExtraPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeathrowExpressViewHolder(binding, itemClicked)
    }


    /**
     * View holder for the item in the travel extra pager
     * */
    class HeathrowExpressViewHolder(
        private val binding: TravelExtraPagerItemBinding,
        private val itemClicked: (item: HeathrowExpressTripItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The last item bound to this holder. It is null until the first bind, so a click before
         * then does nothing.
         */
        private var data: HeathrowExpressTripItem? = null
        private val context = itemView.context

        init {
            // Set once per holder, because holders are reused for other positions. It reads data
            // when the click happens, so it always reports the item currently shown.
            itemView.setOnClickListener {
                data?.run {
                    itemClicked(this)
                }
            }
        }

        /**
         * The icon follows the first ticket's class code: both outbound codes give the outbound
         * icon, both inbound codes give the inbound icon, and every other code gives the return
         * icon. first() throws on an empty ticket list.
         */
        @DrawableRes
        private fun getDrawableId(item: HeathrowExpressTripItem) =
            item.heathrowExpresses.first().tktClassCode
                .let {
                    when (it) {
                        TktClassCode.OUTBOUND_EXPRESS, TktClassCode.OUTBOUND_FIRST_CLASS -> R.drawable.ic_rebranding_heathrow_express_outbound
                        TktClassCode.INBOUND_EXPRESS, TktClassCode.INBOUND_FIRST_CLASS -> R.drawable.ic_rebranding_heathrow_express_inbound
                        else -> R.drawable.ic_rebranding_heathrow_express_return
                    }
                }

        fun bind(item: HeathrowExpressTripItem) {
            // Stored before the views are set, so the click listener reports this item.
            data = item
            binding.run {
                travelExtraPagerSliderImageFit.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        getDrawableId(item)
                    )
                )
                with(travelExtraPagerSliderBtn) {
                    val description: String
                    // Both branches set the icon and the description, so a reused holder never
                    // keeps the previous item's state.
                    if (item.selected) {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_rebranding_circle_checked
                            )
                        )
                        description = context.getString(R.string.moba_selected)
                    } else {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_rebranding_circle_plus_light
                            )
                        )
                        description = context.getString(R.string.moba_selectable)
                    }
                    // This is the text accessibility services read for the button.
                    contentDescription = description
                }
                // The background also switches on the selected flag, to match the button.
                travelExtraPagerSliderImageBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (item.selected) R.drawable.travel_extra_pager_selected_background_white else R.drawable.travel_extra_pager_background_white
                    )
                )
            }
        }
    }
}
