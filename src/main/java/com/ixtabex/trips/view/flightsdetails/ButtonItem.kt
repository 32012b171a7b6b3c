/*
 * Describes a button row: titleRes supplies the label's start drawable, textRes its text, iconRes
 * the row id reported on click, plus an optional subtitle.
 */
package com.ixtabex.trips.view.flightsdetails

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

class ButtonItem @JvmOverloads constructor(
    @DrawableRes val titleRes: Int,
    @StringRes val textRes: Int,
    @IdRes val iconRes: Int,
    val subtitle: CharSequence? = null
) : FlightsDetailsItem() {

    override fun getType(): ItemType = ItemType.BUTTON

    interface ButtonClickListener {
        fun onButtonClick(@IdRes iconRes: Int)
    }
}
