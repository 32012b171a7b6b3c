/*
 * A link row holding a title string, a link string and a view id that identifies its click.
 */
package com.ixtabex.trips.view.flightsdetails

import androidx.annotation.IdRes
import androidx.annotation.StringRes

class LinkItem(
    @StringRes val titleRes: Int, val link: String,
    @IdRes val iconRes: Int
) : FlightsDetailsItem() {

    override fun getType(): ItemType = ItemType.LINK
}
