/*
 * Restyles one flex bar list item into one of three looks. Each public setter picks a colour and a
 * font from resources and passes them to one shared routine. That routine applies both to the
 * date, price and sold-out texts and tints the icon with the same colour.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewholders

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixtabex.databinding.FlexItemBinding
import com.ixtabex.mobile.R

class FlexBarViewHolder(val flexItemBinding: FlexItemBinding) : RecyclerView.ViewHolder(flexItemBinding.root) {

    /**
     * Looked up once from the item view's context when the holder is built, and shared by all
     * three setters.
     */
    private val resources: Resources = itemView.context.resources

    /**
     * The typeface may be null when ResourcesCompat.getFont cannot load the font, in which case
     * the texts fall back to the default typeface.
     */
    private fun configureViews(
        @ColorInt textColor: Int,
        typeface: Typeface?
    ) {
        flexItemBinding.flexSearchDate.setTextColor(textColor)
        flexItemBinding.flexSearchDate.typeface = typeface
        flexItemBinding.flexSearchPrice.setTextColor(textColor)
        flexItemBinding.flexSearchPrice.typeface = typeface
        flexItemBinding.flexSearchSoldOut.setTextColor(textColor)
        flexItemBinding.flexSearchSoldOut.typeface = typeface
        // The icon takes the text colour, so it matches the labels in each of the three states.
        flexItemBinding.flexSearchIcon.imageTintList =
            ColorStateList.valueOf(textColor)
    }

    fun setAsAvailable() {
        configureViews(
            resources.getColor(R.color.palette_teal),
            ResourcesCompat.getFont(
                itemView.context,
                R.font.font_diodrum_normal
            )
        )
    }

    fun setAsActive() {
        configureViews(
            resources.getColor(R.color.palette_dark_storm),
            ResourcesCompat.getFont(
                itemView.context,
                R.font.diodrum_semibold
            )
        )
    }

    fun setAsInactive() {
        configureViews(
            resources.getColor(R.color.palette_dark_grey),
            ResourcesCompat.getFont(
                itemView.context,
                R.font.diodrum_regular
            )
        )
    }
}
