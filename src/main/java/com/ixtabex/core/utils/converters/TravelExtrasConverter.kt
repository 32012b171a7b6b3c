/*
 * Builds the BookFlight's travel extras list from extras already booked on it plus purchased
 * ancillaries from the first air reservation. Entries go into a TreeSet ordered by TypeExtra, so
 * the list comes out in enum order with at most one entry per type, and the first entry added for
 * a type wins. Booked items are added before ancillaries, so a booked extra takes precedence over
 * an ancillary of the same type.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.network.model.ProductGroup
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.trips.AncillaryItem
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.book.TravelExtras
import com.ixtabex.search.model.book.TravelExtras.TypeExtra
import java.util.TreeSet
import kotlin.jvm.JvmStatic

internal object TravelExtrasConverter {

    /**
     * Fill travel extras in [BookFlight] based on given [ReservationFull]
     * @param bookFlight the bookflight object
     * @param reservationFull the initial reservationFull
     */
    @JvmStatic
    fun populateTravelExtras(bookFlight: BookFlight, reservationFull: ReservationFull) {

        // Non-null types sort by enum order ahead of null ones. Two null types compare equal, so
        // the set keeps only one entry without a type.
        val typeExtraComparator: Comparator<TravelExtras?> =
            Comparator { o1: TravelExtras?, o2: TravelExtras? ->
                if ((o1?.typeExtra != null) || (o2?.typeExtra != null)) {
                    if ((o1?.typeExtra != null)) {
                        if ((o2?.typeExtra != null)) {
                            o1.typeExtra!!.compareTo(o2.typeExtra!!)
                        } else {
                            -1
                        }
                    } else {
                        1
                    }
                } else {
                    0
                }
            }

        val extras: MutableSet<TravelExtras> = TreeSet<TravelExtras>(typeExtraComparator)
        with(bookFlight) {
            // A booked item counts only when its reference or id is non-empty, and each one
            // becomes an entry marked added.
            if (travelInsurance != null && !travelInsurance?.bookingRef.isNullOrEmpty()) {
                extras.add(createTravelExtras(TypeExtra.TRAVEL_INSURANCE))
            }

            if (heathrowExpress != null && !heathrowExpress?.bookingRef.isNullOrEmpty()) {
                extras.add(createTravelExtras(TypeExtra.HEATHROW_EXPRESS))
            }

            if (carHire != null && !carHire?.id.isNullOrEmpty()) {
                extras.add(createTravelExtras(TypeExtra.CAR_HIRE))
            }

            if (carParking != null && !carParking?.bookingRef.isNullOrEmpty()) {
                extras.add(createTravelExtras(TypeExtra.CAR_PARKING))
            }

            if (loungeAccessExtras != null && loungeAccessExtras!!.isNotEmpty()) {
                extras.add(createTravelExtras(TypeExtra.LOUNGE_ACCESS))
            }

            if (meals != null && meals!!.isNotEmpty()) {
                extras.add(createTravelExtras(TypeExtra.MEALS))
            }

            // Any non-null boardingExtra counts, even one whose boarding list is empty.
            if (boardingExtra != null) {
                extras.add(createTravelExtras(TypeExtra.PRIORITY_BOARDING))
            }

            // Only the first air reservation is read, so airReservations must be non-empty.
            if ((reservationFull.airReservations[0].tpaExtensions != null) &&
                (reservationFull.airReservations[0].tpaExtensions.ancillariesAvailable != null)
            ) {
                val ancillaryItems =
                    reservationFull.airReservations[0].tpaExtensions.ancillariesAvailable.ancillaryItems
                if (ancillaryItems != null && ancillaryItems.isNotEmpty()) {
                    for (ancillaryItem in ancillaryItems) {
                        val travelExtras = TravelExtras()
                        val typeExtra = toTypeExtra(ancillaryItem.productGroup)
                        // Corporate bookings take no ancillaries. Otherwise only an already
                        // purchased priority boarding item passes, and if boardingExtra already
                        // added that type, the set discards this entry together with its
                        // availability.
                        if (!isCorporate && isPurchasedExtra(ancillaryItem, typeExtra)) {
                            travelExtras.typeExtra = typeExtra
                            travelExtras.isAdded = ancillaryItem.isAlreadyPurchased
                            travelExtras.isAvailable = ancillaryItem.isAvailable
                            extras.add(travelExtras)
                        }
                    }
                }
                // The list is only assigned inside this check. Without TPA extensions or available
                // ancillaries, bookFlight.travelExtras keeps its previous value and the booked
                // extras collected above are not applied.
                bookFlight.travelExtras = ArrayList(extras)
            }
        }
    }

    private fun createTravelExtras(typeExtra: TypeExtra?): TravelExtras {
        val extras: TravelExtras = TravelExtras()
        extras.setTypeExtra(typeExtra)
        extras.setAdded(true)
        return extras
    }

    /**
     * True only for an already purchased priority boarding item, so an isAdded value copied from
     * such an item is always true.
     */
    private fun isPurchasedExtra(ancillaryItem: AncillaryItem?, typeExtra: TypeExtra?): Boolean =
        if ((ancillaryItem != null) && (typeExtra != null)) {
            when (typeExtra) {
                TypeExtra.PRIORITY_BOARDING -> ancillaryItem.isAlreadyPurchased

                else -> false
            }
        } else {
            false
        }

    /**
     * The when is used as an expression over the enum, so each new ProductGroup.Code constant
     * needs a branch here. Both car hire codes map to CAR_HIRE.
     */
    private fun toTypeExtra(productGroup: ProductGroup.Code?): TypeExtra? {
        if (productGroup != null) {
            return when (productGroup) {
                ProductGroup.Code.CAR_HIRE, ProductGroup.Code.CARHIRE ->
                    TypeExtra.CAR_HIRE

                ProductGroup.Code.CAR_PARKING ->
                    TypeExtra.CAR_PARKING

                ProductGroup.Code.HEATHROW_EXPRESS ->
                    TypeExtra.HEATHROW_EXPRESS

                ProductGroup.Code.TRAVEL_INSURANCE ->
                    TypeExtra.TRAVEL_INSURANCE

                ProductGroup.Code.PRIORITY_BOARDING ->
                    TypeExtra.PRIORITY_BOARDING

                ProductGroup.Code.LOUNGE_ACCESS ->
                    TypeExtra.LOUNGE_ACCESS

                ProductGroup.Code.MEAL ->
                    TypeExtra.MEALS

                ProductGroup.Code.BAG ->
                    TypeExtra.BAGS

                ProductGroup.Code.SPORT_EQUIPMENT ->
                    TypeExtra.SPORTS

                ProductGroup.Code.SEAT ->
                    TypeExtra.SEATS
            }
        } else {
            return null
        }
    }
}
