/*
 * Maps each seat type to the string resources for its title and description, plus an icon
 * resource, for the seat legend rows. The icon comes from getSeatIcon with false as its first
 * argument. It is computed once before the branch, so every type gets the same icon lookup
 * whatever texts it receives. STANDARD and STANDARD_PAID share the standard texts, and any type
 * without its own branch falls back to them as well.
 */
package com.ixtabex.core.view.seats

import com.ixtabex.architecture.screen.seats.util.getSeatIcon
import com.ixtabex.mobile.R
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.PlaceType.AER_SPACE
import com.ixtabex.network.model.PlaceType.BUSINESS
import com.ixtabex.network.model.PlaceType.CHOICE
import com.ixtabex.network.model.PlaceType.EXIT
import com.ixtabex.network.model.PlaceType.FRONT
import com.ixtabex.network.model.PlaceType.INFANT
import com.ixtabex.network.model.PlaceType.PREMIUM
import com.ixtabex.network.model.PlaceType.STANDARD
import com.ixtabex.network.model.PlaceType.STANDARD_PAID
import com.ixtabex.network.model.PlaceType.STANDARD_PLUS
import com.ixtabex.network.model.PlaceType.STRETCH
import com.ixtabex.network.model.PlaceType.UNAVAILABLE

/**
 * Holds Android resource ids, not text: title and description are string ids, and icon is passed
 * to setImageResource by the view holder.
 */
data class SeatLegendItem(
    val title: Int,
    val description: Int,
    val icon: Int,
) {
    companion object {
        /**
         * Never returns null because every PlaceType reaches a branch, with else covering the
         * types not listed, so SeatInfoViewHolder uses the result directly.
         */
        fun forPlaceType(placeType: PlaceType): SeatLegendItem {
            val icon = getSeatIcon(false, placeType)
            return when (placeType) {
                STRETCH -> SeatLegendItem(
                    title = R.string.seats_title_stretch_seat,
                    description = R.string.seat_information_description_stretch,
                    icon = icon
                )

                PREMIUM -> SeatLegendItem(
                    title = R.string.seats_title_premium_seat,
                    description = R.string.seat_information_description_premium,
                    icon = icon
                )

                BUSINESS -> SeatLegendItem(
                    title = R.string.seats_title_business_seat,
                    description = R.string.seat_information_description_business,
                    icon = icon
                )

                EXIT -> SeatLegendItem(
                    title = R.string.seats_title_extra_legroom_seat,
                    description = R.string.seat_information_description_extra_legroom,
                    icon = icon
                )

                CHOICE -> SeatLegendItem(
                    title = R.string.seats_title_preferred_seat,
                    description = R.string.seat_information_description_preferred,
                    icon = icon
                )

                FRONT -> SeatLegendItem(
                    title = R.string.seats_title_front_seat,
                    description = R.string.seat_information_description_choice,
                    icon = icon
                )

                STANDARD_PLUS -> SeatLegendItem(
                    title = R.string.seats_title_standard_plus_seat,
                    description = R.string.seat_information_description_standard_plus,
                    icon = icon
                )

                AER_SPACE -> SeatLegendItem(
                    title = R.string.seats_title_standard_aerspace_seat,
                    description = R.string.seat_information_description_aerspace,
                    icon = icon
                )

                // A paid standard seat gets exactly the same title and description as a free
                // standard one.
                STANDARD, STANDARD_PAID -> SeatLegendItem(
                    title = R.string.seats_title_standard_seat,
                    description = R.string.seat_information_description_standard,
                    icon = icon
                )

                // Infant and unavailable seats still get legend texts here, even though the view
                // holder hides their price when there is no discount.
                INFANT -> SeatLegendItem(
                    title = R.string.seats_title_infant,
                    description = R.string.seat_information_description_infant,
                    icon = icon
                )

                UNAVAILABLE -> SeatLegendItem(
                    title = R.string.seats_title_unavailable,
                    description = R.string.seat_information_description_unavailable,
                    icon = icon
                )

                else -> SeatLegendItem(R.string.seats_title_standard_seat, R.string.seat_information_description_standard, icon)
            }
        }
    }
}
