/*
 * Maps seat place types to drawable icons and builds one priced legend entry per place type from a
 * seat map. buildPlaceTypeItems walks every seat across all details, cabin classes and rows,
 * writing a PlaceTypeItem keyed by place type. Later seats of the same type overwrite earlier
 * ones, so the last seat that qualifies decides the entry. AER_SPACE always gets a zero amount,
 * and UNAVAILABLE and optionally INFANT entries are added at the end.
 */
package com.ixtabex.architecture.screen.seats.util

import androidx.annotation.DrawableRes
import com.ixtabex.mobile.R
import com.ixtabex.network.model.Availability
import com.ixtabex.network.model.Feature
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.airplane.SeatMapDetail
import com.ixtabex.search.model.PlaceTypeItem

/**
 * Baby icons cover ten types but not INFANT or UNAVAILABLE, so those two take the standard baby
 * icon.
 */
private val babyIcons = mapOf(
    PlaceType.PREMIUM to R.drawable.ic_rebranding_seat_choice_baby,
    PlaceType.BUSINESS to R.drawable.ic_rebranding_seat_premium_baby,
    PlaceType.AER_SPACE to R.drawable.ic_rebranding_seat_choice_baby,
    PlaceType.CHOICE to R.drawable.ic_rebranding_seat_preferred_baby,
    PlaceType.STRETCH to R.drawable.ic_rebranding_seat_exit_baby_new,
    PlaceType.EXIT to R.drawable.ic_rebranding_seat_exit_baby_new,
    PlaceType.FRONT to R.drawable.ic_rebranding_seat_front_baby_sh,
    PlaceType.STANDARD_PLUS to R.drawable.ic_rebranding_seat_standard_plus_baby_sh,
    PlaceType.STANDARD to R.drawable.ic_rebranding_seat_standard_baby_new,
    PlaceType.STANDARD_PAID to R.drawable.ic_rebranding_seat_standard_baby_new,
)
private val adultIcons = mapOf(
    PlaceType.PREMIUM to R.drawable.ic_rebranding_seat_choice,
    PlaceType.BUSINESS to R.drawable.ic_rebranding_seat_premium,
    PlaceType.AER_SPACE to R.drawable.ic_rebranding_seat_choice,
    PlaceType.CHOICE to R.drawable.ic_rebranding_seat_preferred,
    PlaceType.STRETCH to R.drawable.ic_rebranding_seat_exit_new,
    PlaceType.EXIT to R.drawable.ic_rebranding_seat_exit_new,
    PlaceType.FRONT to R.drawable.ic_rebranding_seat_front_sh,
    PlaceType.STANDARD_PLUS to R.drawable.ic_rebranding_seat_standard_plus_sh,
    PlaceType.STANDARD to R.drawable.ic_rebranding_seat_standard_new,
    PlaceType.STANDARD_PAID to R.drawable.ic_rebranding_seat_standard_new,
    PlaceType.INFANT to R.drawable.ic_infant_seat_legend,
    PlaceType.UNAVAILABLE to R.drawable.ic_seat_plane_busy,
)

// Unknown place types fall back to the standard seat icon.
@DrawableRes
fun getSeatIcon(isBaby: Boolean, type: PlaceType?): Int {
    return if (isBaby) {
        // A null type also misses the map and gets the STANDARD icon; the !! holds because
        // STANDARD is a key in both maps.
        babyIcons[type] ?: babyIcons[PlaceType.STANDARD]!!
    } else {
        adultIcons[type] ?: adultIcons[PlaceType.STANDARD]!!
    }
}

@Suppress("LongMethod")
fun buildPlaceTypeItems(
    seatsDetails: List<SeatMapDetail>,
    withInfant: Boolean,
): MutableMap<PlaceType, PlaceTypeItem> {
    val placeTypeItemMap: MutableMap<PlaceType, PlaceTypeItem> = mutableMapOf()
    // The flattening goes detail, cabin class, row, seat, so every seat of every detail is visited
    // once, in that order.
    seatsDetails.asSequence()
        .map { it.cabinClasses }
        .flatten()
        .map { it.rowInfos }
        .flatten()
        .map { it.seatInfos }
        .flatten()
        .forEach { info ->
            if (info.placeType != null) {
                // A seat counts as priority if any one of its features is PRIORITY_BOARDING.
                var isPriority = false
                for (feature in info.features) {
                    if (Feature.PRIORITY_BOARDING == feature) {
                        isPriority = true
                    }
                }
                // Only an available seat whose first amenity has a fee sets the entry; an
                // unavailable seat of that type leaves the earlier entry unchanged.
                if (info.amenities != null &&
                    info.amenities.isNotEmpty() &&
                    info.amenities[0].fee != null &&
                    info.availability == Availability.SEAT_AVAILABLE
                ) {
                    placeTypeItemMap[info.placeType] = PlaceTypeItem(
                        info.amenities[0].fee.amount,
                        isPriority,
                        info.amenities[0].fee.hasDiscounts,
                        info.amenities[0].fee.fullPrice,
                    )
                }
                // AerSpace seats are always listed with a zero amount.
                if (info.placeType == PlaceType.AER_SPACE) {
                    // This runs after the general case and overwrites it, so an AER_SPACE seat's
                    // fee amount is replaced by 0 even when the seat is available, while the
                    // discount flag and full price still come from the fee.
                    if (info.amenities != null &&
                        info.amenities.isNotEmpty() &&
                        info.amenities[0].fee != null
                    ) {
                        placeTypeItemMap[PlaceType.AER_SPACE] = PlaceTypeItem(
                            0f,
                            isPriority,
                            info.amenities[0].fee.hasDiscounts,
                            info.amenities[0].fee.fullPrice,
                        )
                    } else {
                        // With no fee, the entry is all zero and not discounted, whatever the
                        // seat's availability.
                        placeTypeItemMap[PlaceType.AER_SPACE] = PlaceTypeItem(0f, isPriority, false, 0f)
                    }
                }
            }
        }
    // This is set after the loop, so UNAVAILABLE always ends with a zero entry whatever the seats
    // held.
    placeTypeItemMap[PlaceType.UNAVAILABLE] = PlaceTypeItem(0f, false, false, 0f)
    if (withInfant) {
        // INFANT gets its zero entry only when withInfant is true.
        placeTypeItemMap[PlaceType.INFANT] = PlaceTypeItem(0f, false, false, 0f)
    }
    return placeTypeItemMap
}
