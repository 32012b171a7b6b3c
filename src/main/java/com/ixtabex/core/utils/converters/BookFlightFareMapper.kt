/*
 * Copies prices from a reservation into a BookFlight. applyReservationPrices puts the itinerary
 * total into totalPrice, then sums each passenger-type fare breakdown and hands the result to
 * setFareByType, which picks the adult, child or infant fields. Only the first air reservation and
 * its first itinerary total are read. Breakdowns are processed only when that total exists.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.book.BookFlight

object BookFlightFareMapper {
    @JvmStatic
    fun applyReservationPrices(
        bookFlight: BookFlight,
        reservation: ReservationFull,
    ) {
        // Indexing with 0 requires the reservation to carry at least one air reservation.
        val airReservation = reservation.airReservations[0]
        val priceInfo = airReservation.priceInfo
        if (priceInfo?.itinTotalFares != null &&
            priceInfo.itinTotalFares.isNotEmpty() &&
            priceInfo.itinTotalFares[0]?.totalFare != null
        ) {
            bookFlight.totalPrice = priceInfo.itinTotalFares[0].totalFare.amount
            val ptcfareBreakdowns = reservation.airReservations[0].priceInfo.ptcfareBreakdowns
            if (ptcfareBreakdowns?.ptcfareBreakdowns != null &&
                ptcfareBreakdowns.ptcfareBreakdowns.isNotEmpty()
            ) {
                // Each breakdown overwrites the fields for its type, so a second breakdown with
                // the same type code replaces the first.
                for (breakdown in ptcfareBreakdowns.ptcfareBreakdowns) {
                    if (breakdown?.passengerFares != null &&
                        breakdown.passengerFares.isNotEmpty() &&
                        breakdown.passengerTypeQuantity != null
                    ) {
                        var amount = 0.0
                        var taxes = 0.0
                        var hasFare = false
                        // Base fares and tax lines are summed across every fare in the breakdown;
                        // for example, base fares of 100 and 50 with taxes of 10, 5 and 3 give an
                        // amount of 150 and taxes of 18.
                        for (passengerFare in breakdown.passengerFares) {
                            if (passengerFare.baseFare?.amount != null) {
                                amount += passengerFare.baseFare.amount!!
                                hasFare = true
                            }
                            if (passengerFare.taxes != null) {
                                for (tax in passengerFare.taxes.taxes) {
                                    taxes += tax.amount
                                }
                            }
                        }
                        // A breakdown with no base fare amount leaves the BookFlight untouched,
                        // even if it carried taxes.
                        if (hasFare) {
                            val code = breakdown.passengerTypeQuantity.code
                            setFareByType(
                                bookFlight,
                                code,
                                amount,
                                taxes,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setFareByType(
        bookFlight: BookFlight,
        code: String,
        amount: Double,
        taxes: Double,
    ) {
        if (TypePassenger.ADULT.code.equals(code, ignoreCase = true)) {
            bookFlight.adultFare = amount
            bookFlight.adultTax = taxes
        } else if (TypePassenger.CHILD.code.equals(
                code,
                ignoreCase = true,
            )
        ) {
            bookFlight.childFare = amount
            bookFlight.childTax = taxes
        } else {
            bookFlight.infantFare = amount
            bookFlight.infantTax = taxes
        }
    }
}
