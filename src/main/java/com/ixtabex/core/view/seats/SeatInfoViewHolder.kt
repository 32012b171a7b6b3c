/*
 * Fills one row of the seat information list from a seat type and its pricing data. bind looks up
 * the title, description and icon for the type in SeatLegendItem. It then sets the icon, prices,
 * details, Wi-Fi block and text colour in turn. The type's automationTestingTag is the name placed
 * into each accessibility description. Because holders are recycled, the price, discount and Wi-Fi
 * views have their visibility set on every bind, so a reused row does not keep what its previous
 * entry left.
 */
package com.ixtabex.core.view.seats

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.extension.setTextOrHide
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.databinding.SeatInformationItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.PlaceType.BUSINESS
import com.ixtabex.network.model.PlaceType.INFANT
import com.ixtabex.network.model.PlaceType.UNAVAILABLE
import com.ixtabex.search.model.PlaceTypeItem

class SeatInfoViewHolder(
    private val binding: SeatInformationItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = itemView.context
    /**
     * A discounted price is always formatted, even at zero. Otherwise a zero or negative price
     * shows the included label, so an undiscounted 0 reads as included rather than as a zero
     * amount.
     */
    private fun formatPrice(
        price: Float,
        currency: String,
        discounted: Boolean
    ): String =
        if (price > 0 || discounted)
            PriceUtils.formatPrice(price.toDouble(), currency)
        else
            context.resources.getString(R.string.seats_title_included)

    private fun applyTextColor() = binding.apply {
        val textColor = context.resources.getColor(R.color.palette_dark_storm)
        seatInformationTitle.setTextColor(textColor)
        seatInformationPrice.setTextColor(textColor)
    }

    private fun setIcon(
        icon: Int,
        name: String
    ) = binding.apply {
        seatInformationImage.setImageResource(icon)
        seatInformationPrice.contentDescription = context.resources.getString(
            R.string.moba_seat_info_icon_pattern,
            name
        )
    }

    private fun bindPrices(
        hasDiscount: Boolean,
        price: Float,
        currency: String,
        oldPrice: Float,
        placeType: PlaceType,
        name: String
    ) = binding.apply {
        // Reset to visible first because a recycled row may have hidden it for an infant or
        // unavailable seat.
        seatInformationPrice.visibility = View.VISIBLE
        if (hasDiscount) {
            seatInformationPrice.text = formatPrice(price, currency, true)
            // The old price is struck through next to the new one; passing false means an old
            // price of zero would show the included label.
            seatInformationPriceDiscount.text = formatPrice(oldPrice, currency, false)
            seatInformationPriceDiscount.paintFlags =
                seatInformationPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            seatInformationPriceDiscount.visibility = View.VISIBLE
        } else {
            seatInformationPriceDiscount.visibility = View.GONE
            // Without a discount, infant and unavailable seats show no price at all.
            if (placeType == INFANT || placeType == UNAVAILABLE) {
                seatInformationPrice.visibility = View.GONE
            } else {
                seatInformationPrice.text = formatPrice(price, currency, false)
            }
        }
        seatInformationPrice.contentDescription = context.resources.getString(
            R.string.moba_seat_info_price_pattern,
            name
        )
    }

    private fun bindDetails(
        title: Int,
        description: Int,
        priorityBoarding: Boolean,
        name: String
    ) = binding.apply {
        seatInformationTitle.text = context.resources.getString(title)
        seatInformationTitle.contentDescription = context.resources.getString(
            R.string.moba_seat_info_title_pattern,
            name
        )
        seatInformationDescription.text = context.resources.getString(description)
        seatInformationDescription.contentDescription = context.resources.getString(
            R.string.moba_seat_info_description_pattern,
            name
        )

        // Without priority boarding the extension receives an empty string.
        seatInformationPriorityBoarding.setTextOrHide(
           if (priorityBoarding) {
                context.resources.getString(R.string.seats_summary_priority_boarding)
            } else {
                ""
            }
       )
        seatInformationPriorityBoarding.contentDescription = context.resources.getString(
            R.string.moba_seat_info_priority_pattern,
            name
        )
    }

    private fun bindWifi(name: String) = binding.apply {
        // Compares the enum constant's name as text, so only the BUSINESS type shows the Wi-Fi
        // row.
        if (name == BUSINESS.name) {
            seatInformationWifiLayout.visibility = View.VISIBLE
            seatInformationWifiImage.setImageResource(R.drawable.ic_rebranding_wifi)
            seatInformationWifiDescription.text =
                context.resources.getString(R.string.seat_information_description_wifi)
        } else {
            seatInformationWifiLayout.visibility = View.GONE
        }
    }

    fun bind(item: Map.Entry<PlaceType, PlaceTypeItem>, currency: String) {

        val isDiscount = item.value.isHasDiscounts
        val price = item.value.price
        val fullPrice = item.value.fullPrice
        val isPriorityBoarding = item.value.isPriorityBoarding


        // The map key selects the legend texts and icon; the value supplies prices, the discount
        // flag and priority boarding.
        val seatItem = SeatLegendItem.forPlaceType(item.key)
        val name = item.key.automationTestingTag
        setIcon(seatItem.icon, name)
        bindPrices(isDiscount, price, currency, fullPrice, item.key, name)
        bindDetails(seatItem.title, seatItem.description, isPriorityBoarding, name)
        bindWifi(item.key.name)
        applyTextColor()

    }

}
